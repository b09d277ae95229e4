package kotlin.jvm.internal;

import java.util.Map;

import kotlin.reflect.KClass;

/**
 * Stand-in (compile-only): Kotlin's ClassReference, as the merged ViewModel key code reads its Java class and its
 * private table of Kotlin class names (classFqNames).
 */
public abstract class e_2 implements KClass<Object> {
    /** The Java class (jClass). */
    public final Class<?> e = null;

    /** Kotlin names by Java class name (classFqNames). */
    public static final Map<String, String> g = null;
}
