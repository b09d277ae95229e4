package app.imagecache

import android.content.ContentResolver
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import app.imageutil.ImageDefaults
import app.imageutil.config
import app.tags.RequestContext

/**
 * Keys for Uri data, adding the night-mode bits for resource URIs.
 */
class UriCacheKeyer : CacheKeyer {
    override fun key(data: Any, requestContext: RequestContext): String {
        // Any data that is not a Uri throws ClassCastException here.
        val uri = data as Uri
        // Resource URIs resolve differently in night mode, so the key carries the night-mode bits.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val config: Bitmap.Config = ImageDefaults.config
            "$uri-${requestContext.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            // Other schemes are keyed by the URI string alone.
            uri.toString()
        }
    }
}
