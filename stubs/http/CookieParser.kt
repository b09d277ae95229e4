// Compile-only stand-in for OkHttp Cookie's private date patterns, which the merged cookie expiry parser in S_2
// matches with.
package http

import java.util.regex.Pattern

object CookieParser {
    val TIME_PATTERN: Pattern get() = throw UnsupportedOperationException()
    val DAY_OF_MONTH_PATTERN: Pattern get() = throw UnsupportedOperationException()
    val MONTH_PATTERN: Pattern get() = throw UnsupportedOperationException()
    val YEAR_PATTERN: Pattern get() = throw UnsupportedOperationException()
}
