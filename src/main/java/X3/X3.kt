package X3

import okio.BufferedSink
import okio.BufferedSource

/** Writes [value] in decimal. */
fun BufferedSink.D(value: Long): BufferedSink = writeDecimalLong(value)

/** Reads one line of at most [limit] bytes; a missing line end throws. */
fun BufferedSource.u(limit: Long): String = readUtf8LineStrict(limit)
