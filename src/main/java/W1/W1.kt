package W1

import android.graphics.drawable.BitmapDrawable
import coil3.asImage
import coil3.decode.DataSource
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.SuccessResult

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
