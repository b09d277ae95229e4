// Compile-only stand-in for Play services' merged Parcelable.Creator (SafeParcelReader based), whose kind 4 reads
// the parcelable x_2.
package com.google.android.gms.internal.auth

import android.os.Parcel
import android.os.Parcelable

class p_2<T>(kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = throw UnsupportedOperationException()

    override fun newArray(size: Int): Array<T?> = throw UnsupportedOperationException()
}
