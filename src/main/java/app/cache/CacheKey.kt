/*
 * Cache key pairing a string with a map of string extras. equals and hashCode both use the two
 * fields, so keys built from equal content find the same entry. Reading from a parcel is handed to
 * KeyCreator through CREATOR.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable
import app.parcel.KeyCreator

class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is CacheKey) {
            return key == other.key && extras == other.extras
        }
        return false
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        // The entry count goes before the pairs so that a reader knows how many key and value
        // strings follow.
        out.writeInt(extras.size)
        for (entry in extras.entries) {
            val (key, value) = entry
            out.writeString(key)
            out.writeString(value)
        }
    }

    companion object {
        @Deprecated("Deprecated in Java")
        @JvmField
        val CREATOR = KeyCreator()
    }
}
