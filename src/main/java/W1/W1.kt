package W1

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import coil3.Extras
import coil3.asImage
import coil3.decode.DataSource
import coil3.memory.MemoryCache
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware

/** ImageRequest.context. */
val ImageRequest.a: Context get() = context

/** ImageRequest.memoryCachePolicy. */
val ImageRequest.n: CachePolicy get() = memoryCachePolicy

/** ImageRequest.allowHardware. */
val ImageRequest.k: Boolean get() = allowHardware

/** CachePolicy.readEnabled. */
val CachePolicy.e: Boolean get() = readEnabled

/** The entries of an Extras. */
val Extras.e: Map<Extras.Key<*>, Any> get() = asMap()

/** A SuccessResult from a drawable, as coil2 built it; coil3 takes the drawable as an Image. */
fun o_2(
    drawable: BitmapDrawable,
    request: ImageRequest,
    dataSource: DataSource,
    memoryCacheKey: MemoryCache.Key?,
    diskCacheKey: String?,
    isSampled: Boolean,
    isPlaceholderCached: Boolean,
): SuccessResult =
    SuccessResult(drawable.asImage(), request, dataSource, memoryCacheKey, diskCacheKey, isSampled, isPlaceholderCached)
