// Compile-only stand-in for a Play services internal parcel reader, which the IStatusCallback stub StatusCallbackStub reads a
// Status with.
package transact

import android.os.Parcel
import android.os.Parcelable

object ParcelReader {
    /** The value the parcel holds next, or null when its presence flag is 0. */
    @JvmStatic
    fun <T> readTyped(parcel: Parcel, creator: Parcelable.Creator<T>): T? = throw UnsupportedOperationException()

    /** Fails when unread data is left in [parcel]. */
    @JvmStatic
    fun finishRead(parcel: Parcel): Unit = throw UnsupportedOperationException()
}
