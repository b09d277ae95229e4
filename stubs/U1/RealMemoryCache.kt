// Stand-in for coil3.memory.RealMemoryCache (internal to coil) and its weak cache
// (coil3.memory.RealWeakMemoryCache), reached only by the merged readFromMemoryCache in MultiHelper.
// Compile-only.
package U1

import coil3.memory.MemoryCache

/**
 * Both caches are always null here, and WeakCache.b does nothing.
 */
class RealMemoryCache {
    /** The strong cache (strongMemoryCache). */
    @JvmField
    val a: StrongMemoryCache? = null

    /** The weak cache (weakMemoryCache). */
    @JvmField
    val b: WeakCache? = null

    /** The weak memory cache. */
    class WeakCache {
        /** The entries by key (cache). */
        @JvmField
        val c: LinkedHashMap<MemoryCache.Key, ArrayList<InternalValue>> = LinkedHashMap()

        /** Reads since the last clean-up (operationsSinceCleanUp). */
        @JvmField
        var b: Int = 0

        /** Drops cleared references (cleanUp). */
        fun b() {}
    }
}
