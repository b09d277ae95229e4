// Compile-only stand-in for Play services' SafeParcelWriter, with its private field header writer and its object
// header calls in the merged call order, which the merged parcelable x_2 writes its fields with.
package parcelwriter

import android.os.Parcel
import android.os.Parcelable

object ParcelWriter {
    @JvmStatic
    fun beginHeader(headerId: Int, parcel: Parcel): Int = throw UnsupportedOperationException()

    @JvmStatic
    fun writeFieldHeader(parcel: Parcel, id: Int, size: Int): Unit = throw UnsupportedOperationException()

    @JvmStatic
    fun writeString(parcel: Parcel, id: Int, value: String?, writeNull: Boolean): Unit =
        throw UnsupportedOperationException()

    @JvmStatic
    fun writeParcelable(parcel: Parcel, id: Int, value: Parcelable?, flags: Int, writeNull: Boolean): Unit =
        throw UnsupportedOperationException()

    @JvmStatic
    fun finishHeader(start: Int, parcel: Parcel): Unit = throw UnsupportedOperationException()
}
