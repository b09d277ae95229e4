package dictation

import app.text.joinDictationText

/** Dictated text: the text typed before listening, then the recognised phrases, as [joinDictationText]. */
object DictationText {
    /** [base] followed by the finalized [segments]; blank parts are skipped. */
    fun compose(base: String, segments: List<String>): String = joinDictationText(base, segments)

    /** As [compose], with the [partial] result still being spoken at the end. */
    fun composeWithPartial(base: String, segments: List<String>, partial: String): String =
        joinDictationText(base, segments, partial)
}
