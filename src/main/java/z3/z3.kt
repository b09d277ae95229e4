package z3

/** kotlin.text string functions. */
object h_2 {
    /** [CharSequence.isBlank]. */
    fun C(text: CharSequence): Boolean = text.isBlank()

    /** [String.substringBefore]; the whole string when [delimiter] is missing. */
    fun N(text: String, delimiter: Char): String = text.substringBefore(delimiter)

    /** [String.substringAfterLast]; [missingDelimiterValue] when [delimiter] is missing. */
    fun M(text: String, delimiter: Char, missingDelimiterValue: String): String =
        text.substringAfterLast(delimiter, missingDelimiterValue)
}

/** kotlin.text.startsWith. */
object o_2 {
    /** [String.startsWith]. */
    fun r(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
