package stdlib;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's empty map (emptyMap()), which layouts pass when they have no alignment lines. */
public final class EmptyMap {
    /**
     * Shared and read-only: put or remove throws UnsupportedOperationException.
     */
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {}
}
