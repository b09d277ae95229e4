package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheKey

/** Reads a [CacheKey] back in the order [CacheKey.writeToParcel] writes it. */
class KeyCreator : Parcelable.Creator<CacheKey> {
    override fun createFromParcel(parcel: Parcel): CacheKey {
        // The key is written first, so it is read first; a null here throws.
        val key = parcel.readString()!!
        val size = parcel.readInt()
        // Sized from the stored count; LinkedHashMap keeps extras in the order they were written.
        val extras = LinkedHashMap<String, String>(size)
        repeat(size) {
            // Each extra is read as key then value; a null key or value throws.
            extras[parcel.readString()!!] = parcel.readString()!!
        }
        return CacheKey(key, extras)
    }

    /**
     * Array slots start null, as Parcelable.Creator expects.
     */
    override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)
}
