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

/** A memory cache key whose extras the merged key builder types as Map<Any, Any>; they hold strings. */
@Suppress("UNCHECKED_CAST")
fun a_2(key: String, extras: Map<Any, Any>): MemoryCache.Key = MemoryCache.Key(key, extras as Map<String, String>)
