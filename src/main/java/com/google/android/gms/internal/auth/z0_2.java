package com.google.android.gms.internal.auth;

import java.util.List;
import java.util.RandomAccess;

/**
 * A random-access List that can produce a copy sized by f.
 */
public interface z0_2 extends List, RandomAccess
{
    z0_2 f(final int size);

}
