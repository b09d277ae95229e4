package app.lifecycle

/** Reads a decimal number, as the editor fields are parsed. */
object DoubleParser {
    /** [text] as a number, or null when it is not one. */
    fun parse(text: String): Double? = text.toDoubleOrNull()
}

/** Reads a whole number, as the editor fields are parsed. */
object IntParser {
    /** [text] as a whole number, or null when it is not one. */
    fun parse(text: String): Int? = text.toIntOrNull()
}

/** The stdlib's text checks, as the editor fields are read. */
object StringUtils {
    /** [text] without leading and trailing whitespace. */
    fun trim(text: CharSequence): CharSequence = text.trim()

    /** Whether [text] is empty or only whitespace. */
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
