// Compile-only stand-in for Play services' RemoteCall (accept(client, taskCompletionSource)) as the merged telemetry
// log call in MultiHelper implements it.
package com.google.android.gms.common.api.internal

interface q_2 {
    /** accept(client, taskSource). */
    fun f(client: com.google.android.gms.common.api.b_2, taskSource: y2.e_2)
}
