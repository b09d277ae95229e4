package X3

import okio.BufferedSink
import okio.BufferedSource

/** Writes [value] in decimal. */
fun BufferedSink.D(value: Long): BufferedSink = writeDecimalLong(value)

/** Writes the low byte of [value]. */
fun BufferedSink.H(value: Int): BufferedSink = writeByte(value)

/** Writes [text] as UTF-8. */
fun BufferedSink.B(text: String): BufferedSink = writeUtf8(text)

/** Reads one line of at most [limit] bytes; a missing line end throws. */
fun BufferedSource.u(limit: Long): String = readUtf8LineStrict(limit)
