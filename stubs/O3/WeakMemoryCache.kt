// Compile-only stand-in for coil's WeakMemoryCache (Kotlin-internal), which the merged strong memory cache in
// MultiHelper hands entries on to.
package O3

import android.graphics.Bitmap
import coil3.memory.MemoryCache

interface WeakMemoryCache {
    /** set(key, bitmap, extras, size). */
    fun f(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
