package K3

import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.Handshake
import okhttp3.Response

/** Headers from alternating names and values. */
fun l_2(namesAndValues: Array<out String>): Headers = headersOf(*namesAndValues)

/** The name of header [index]. */
fun Headers.h(index: Int): String = name(index)

/** The TLS handshake, or null for a plain-text response. */
val Response.i: Handshake? get() = handshake

/** The response headers. */
val Response.j: Headers get() = headers
