package U1

import android.graphics.Bitmap
import coil3.memory.MemoryCache
import coil3.toBitmap

/** A memory cache key. */
typealias a_2 = MemoryCache.Key

/** A memory cache entry. */
typealias b_2 = MemoryCache.Value

/** The extras of the key. */
val MemoryCache.Key.f: Map<String, String>
    get() = extras

/** The cached image, as a bitmap. */
val MemoryCache.Value.a: Bitmap
    get() = image.toBitmap()

/** The extras of the entry. */
val MemoryCache.Value.b: Map<String, Any>
    get() = extras
