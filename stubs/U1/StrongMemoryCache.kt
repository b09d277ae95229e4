// Stand-in for coil3.memory.StrongMemoryCache (internal to coil), in the bitmap shape the merged cache code
// in MultiHelper implements (get as a, set as c, trimMemory as d). Compile-only.
package U1

import coil3.memory.MemoryCache
import android.graphics.Bitmap

interface StrongMemoryCache {
    /** The entry of [key] (get). */
    fun a(key: MemoryCache.Key): MemoryCache.Value?

    /** Stores [bitmap] with [extras] under [key] (set). */
    fun c(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)

    /** Trims the cache for memory [level] (trimMemory). */
    fun d(level: Int)
}
