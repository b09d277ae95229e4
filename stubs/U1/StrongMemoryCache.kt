// Stand-in for coil3.memory.StrongMemoryCache (internal to coil), in the bitmap shape the merged cache code
// in MultiHelper implements (get as a, set as c, trimMemory as d). Compile-only.
package U1

import android.graphics.Bitmap

interface StrongMemoryCache {
    /** The entry of [key] (get). */
    fun a(key: a_2): b_2?

    /** Stores [bitmap] with [extras] under [key] (set). */
    fun c(key: a_2, bitmap: Bitmap, extras: Map<String, Any>)

    /** Trims the cache for memory [level] (trimMemory). */
    fun d(level: Int)
}
