package app.imagecache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil3.key.Keyer
import coil3.request.Options

/**
 * Keys for Uri data, adding the night-mode bits for resource URIs.
 */
class UriCacheKeyer : Keyer<Any> {
    override fun key(data: Any, options: Options): String {
        // Any data that is not a Uri throws ClassCastException here.
        val uri = data as Uri
        // Resource URIs resolve differently in night mode, so the key carries the night-mode bits.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$uri-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            // Other schemes are keyed by the URI string alone.
            uri.toString()
        }
    }
}
