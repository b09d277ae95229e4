package strings

/** The stdlib's appendElement (an internal of kotlin.text), as the merged cursor code joins names. */
object StringAppends {
    /** Appends [element] to [builder], through [transform] when one is given. */
    fun appendElement(builder: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?) {
        // Order matters: transform wins over everything else.
        when {
            transform != null -> builder.append(transform(element))
            // Null appends the four characters "null", as Appendable specifies.
            element == null -> builder.append(null as CharSequence?)
            element is CharSequence -> builder.append(element)
            element is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }
}
