/*
 * Groups constants and standalone helpers for image loading. The functions share no state, and
 * each works only from its arguments.
 */
package app.util2

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.Closeable
import coil3.size.Dimension
import coil3.size.Scale
import okhttp3.Headers

internal object ImageDefaults {
    @JvmField
    val HARDWARE_CONFIG: Bitmap.Config = Bitmap.Config.HARDWARE

    /**
     * The list has capacity 20 but holds nothing, so this Headers has no entries.
     */
    @JvmField
    val STRING_SET: Headers = Headers.headersOf(*ArrayList<String>(20).toTypedArray())

    /**
     * Runtime exceptions still propagate; only checked exceptions such as IOException are ignored.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (runtimeException: RuntimeException) {
            throw runtimeException
        } catch (ignored: Exception) {
        }
    }

    fun getMimeType(mimeTypeMap: MimeTypeMap, str: String?): String? {
        if (str == null || str.isBlank()) {
            return null
        }
        // The fragment is cut first, then the query, then everything up to the last '/'. For
        // example, "images/photo.png?w=1#top" becomes "photo.png", and the lookup uses "png".
        var substringBefore = str.substringBefore('#')
        val substringBefore2 = substringBefore.substringBefore('?')

        substringBefore = substringBefore2.substringAfterLast('/', substringBefore2)
        val substringBefore3 = substringBefore.substringAfterLast('.', "")

        return mimeTypeMap.getMimeTypeFromExtension(substringBefore3)
    }

    /**
     * Both parts must match: the scheme must be "file" and the first path segment must be
     * "android_asset".
     */
    fun isAssetUri(uri: Uri): Boolean =
        "file" == uri.scheme && "android_asset" == uri.pathSegments.firstOrNull()

    fun resolveLimit(dimension: coil3.size.Dimension, scaleMode: Scale): Int {
        // Only a Dimension.Pixels dimension supplies its own value k. Otherwise scale mode ordinal 0 gives
        // Int.MIN_VALUE, ordinal 1 gives Int.MAX_VALUE, and any other ordinal throws.
        val limit = if (dimension is Dimension.Pixels) dimension.px else when (scaleMode.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
        return limit
    }
}
