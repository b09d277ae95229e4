package httputil

import java.util.TimeZone

/** OkHttp's internal `Util` values, as the merged cookie code reads them. */
object HttpUtils {
    /** The UTC time zone cookie dates are read in. */
    val UTC: TimeZone get() = okhttp3.internal.UTC
}

/** OkHttp's internal `Util` list helpers, as the merged handshake code calls them. */
object Immutables {
    /** An unmodifiable copy of [elements]. */
    fun <T> immutableListOf(vararg elements: T): List<T> = okhttp3.internal.immutableListOf(*elements)
}
