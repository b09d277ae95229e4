package X3

import okio.BufferedSink
import okio.BufferedSource

/** Okio's [BufferedSink], as the HTTP cache entry writes to it. */
typealias B_2 = BufferedSink

/** Writes [value] in decimal. */
fun B_2.D(value: Long): B_2 = writeDecimalLong(value)

/** Writes the low byte of [value]. */
fun B_2.H(value: Int): B_2 = writeByte(value)

/** Writes [text] as UTF-8. */
fun B_2.B(text: String): B_2 = writeUtf8(text)

/** Okio's [BufferedSource], as the HTTP cache entry reads from it. */
typealias D_2 = BufferedSource

/** Reads one line of at most [limit] bytes; a missing line end throws. */
fun D_2.u(limit: Long): String = readUtf8LineStrict(limit)
