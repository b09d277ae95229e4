/*
 * Stores a cached response's send and receive times, a TLS flag and a header list, and converts
 * them to and from newline-separated text. The Response constructor copies these values and
 * writeTo writes them. The BufferedSource constructor reads them back in the same order, so the
 * two formats must change together.
 */
package app.http

import okhttp3.Headers
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

internal class CacheEntry {
    val cacheControl = lazy(LazyThreadSafetyMode.NONE) {
    }
    val contentType = lazy(LazyThreadSafetyMode.NONE) {
    }
    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val isTls: Boolean
    val varyHeaders: Headers

    /**
     * A missing newline throws from readUtf8LineStrict, and a non-numeric line throws from toInt
     * or toLong.
     */
    constructor(source: BufferedSource) {
        this.sentRequestMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        this.receivedResponseMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        // Any positive number counts as TLS, matching the 1 or 0 that writeTo writes.
        this.isTls = source.readUtf8LineStrict(Long.MAX_VALUE).toInt() > 0
        val size = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        val builder = Headers.Builder()
        for (i in 0 until size) {
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            val colon = line.indexOf(':')
            if (colon == -1) {
                throw IllegalArgumentException(("Unexpected header: " + line).toString())
            }
            val name = line.substring(0, colon).trim().toString()
            val value = line.substring(colon + 1)
            builder.add(name, value)
        }
        this.varyHeaders = builder.build()
    }

    constructor(response: Response) {
        this.sentRequestMillis = response.sentRequestAtMillis
        this.receivedResponseMillis = response.receivedResponseAtMillis
        this.isTls = response.handshake != null
        this.varyHeaders = response.headers
    }

    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestMillis)
        sink.writeByte(10)
        sink.writeDecimalLong(receivedResponseMillis)
        sink.writeByte(10)
        sink.writeDecimalLong(if (isTls) 1L else 0L)
        sink.writeByte(10)
        val headers = varyHeaders
        sink.writeDecimalLong(headers.size.toLong())
        sink.writeByte(10)
        for (i in 0 until headers.size) {
            sink.writeUtf8(headers.name(i))
            sink.writeUtf8(": ")
            sink.writeUtf8(headers.value(i))
            sink.writeByte(10)
        }
    }
}
