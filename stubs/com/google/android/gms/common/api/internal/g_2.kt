// Compile-only stand-in for Play services' IStatusCallback interface (onResult(Status)), in the shape the merged
// binder stub StatusCallbackStub implements.
package com.google.android.gms.common.api.internal

import com.google.android.gms.common.api.Status

interface g_2 {
    fun a(status: Status)
}
