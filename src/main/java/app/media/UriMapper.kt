/*
 * Converts image request data into another form chosen by kind. A ByteArray becomes a ByteBuffer
 * (0), a file-style Uri a File (1), an HttpUrl its string (2), a resource id an android.resource
 * Uri (3), and a name-based android.resource Uri an id-based one (4). Any other kind parses a
 * String as a Uri. A null result means the input is not mapped, and the Context for resource
 * lookups comes from the coil Options. Each branch casts data without checking, so passing a type
 * that does not match kind raises ClassCastException.
 */
package app.media

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import app.util2.ImageDefaults
import coil3.request.Options
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer

class UriMapper(val kind: Int) {
    fun map(data: Any, options: Options): Any? = when (kind) {
        0 -> ByteBuffer.wrap(data as ByteArray)
        1 -> {
            val uri = data as Uri
            // Only absolute paths with a "file" (or missing) scheme map to a File.
            if (!ImageDefaults.isAssetUri(uri) &&
                uri.scheme.let { it == null || it == ContentResolver.SCHEME_FILE } &&
                uri.path.orEmpty().startsWith('/') &&
                uri.pathSegments.firstOrNull() != null
            ) {
                // With an explicit file scheme only the path is used. A Uri with no scheme, such
                // as "/sdcard/a.jpg", becomes a File built from its full string.
                if (uri.scheme == ContentResolver.SCHEME_FILE) {
                    uri.path?.let { File(it) }
                } else {
                    File(uri.toString())
                }
            } else {
                null
            }
        }
        2 -> (data as HttpUrl).toString()
        3 -> {
            val context = options.context
            val resId = data as Int
            // Only ids that resolve to an existing resource entry are mapped.
            val exists = try {
                // Unknown ids, e.g. 0, throw NotFoundException and so map to null.
                context.resources.getResourceEntryName(resId) != null
            } catch (e: Resources.NotFoundException) {
                false
            }
            if (exists) {
                "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId".toUri()
            } else {
                null
            }
        }
        4 -> {
            val uri = data as Uri
            if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                val authority = uri.authority
                val segments = uri.pathSegments

                if (!authority.isNullOrBlank() && segments.size == 2) {
                    val packageName = authority.orEmpty()
                    val resources = options.context.packageManager
                        .getResourcesForApplication(packageName)
                    val resId = resources.getIdentifier(
                        segments[1],
                        segments[0],
                        packageName
                    )
                    check(resId != 0) { "Invalid android.resource URI: $uri" }
                    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId".toUri()
                } else {
                    null
                }
            } else {
                null
            }
        }
        else -> (data as String).toUri()
    }
}
