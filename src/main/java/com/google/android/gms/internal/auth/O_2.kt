package com.google.android.gms.internal.auth

import android.os.Parcel
import android.os.Parcelable

/** Play services' parcel helpers (zzc), as the callback stub y_2 reads its transactions. */
object O_2 {
    /** The parcelable [parcel] holds next, or null when its presence flag is 0. */
    @JvmStatic
    fun a(parcel: Parcel, creator: Parcelable.Creator<*>): Parcelable? = zzc.zza(parcel, creator)

    /** Fails when unread data is left in [parcel]. */
    @JvmStatic
    fun b(parcel: Parcel) = zzc.zzb(parcel)
}
