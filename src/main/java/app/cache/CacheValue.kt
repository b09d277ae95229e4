/*
 * Cache value pairing a bitmap with a map of string extras, compared and hashed by both fields
 * together in the same way as CacheKey.
 */
package app.cache

import android.graphics.Bitmap

class CacheValue(val bitmap: Bitmap, val extras: Map<String, String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is CacheValue) {
            return bitmap == other.bitmap && extras == other.extras
        }
        return false
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
