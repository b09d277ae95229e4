package com.google.android.gms.internal.auth;

import java.util.List;
import java.util.RandomAccess;

/**
 * A random-access List that can produce a copy sized by mutableCopyWithCapacity.
 */
public interface ProtobufList extends List, RandomAccess
{
    ProtobufList mutableCopyWithCapacity(final int size);

}
