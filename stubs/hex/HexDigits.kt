// Compile-only stand-in for Okio's internal HEX_DIGIT_CHARS, which the merged hex formatter in SharedHelpers reads.
package hex

object HexDigits {
    val digits: CharArray get() = throw UnsupportedOperationException()
}
