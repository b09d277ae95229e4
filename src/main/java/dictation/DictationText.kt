package dictation

/** Dictated text: the text typed before listening, then the recognised phrases, space-separated. */
object DictationText {
    /** [base] followed by the finalized [segments]; blank parts are skipped. */
    fun compose(base: String, segments: List<String>): String =
        (listOf(base) + segments).map { it.trim() }.filter { it.isNotEmpty() }.joinToString(" ")

    /** As [compose], with the [partial] result still being spoken at the end. */
    fun composeWithPartial(base: String, segments: List<String>, partial: String): String =
        compose(base, segments + partial)
}
