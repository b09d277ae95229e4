// Compile-only stand-in for Play services' IAuthCallbacks interface, in the shape the merged callback stub AuthCallbacksStub
// implements (b for a ProxyResponse, d for a string).
package com.google.android.gms.internal.auth

import com.google.android.gms.auth.api.proxy.ProxyResponse

interface A_2 {
    fun b(response: ProxyResponse)

    fun d(str: String?)
}
