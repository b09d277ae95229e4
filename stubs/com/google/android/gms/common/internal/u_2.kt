// Compile-only stand-in for Play services' TelemetryData (play-services-base is only on the runtime classpath), which
// the merged telemetry log call in MultiHelper writes to its parcel.
package com.google.android.gms.common.internal

import android.os.Parcel

abstract class u_2 {
    fun writeToParcel(dest: Parcel, flags: Int): Unit = throw UnsupportedOperationException()
}
