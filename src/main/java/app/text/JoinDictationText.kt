package app.text

import dictation.DictationText

/** The composer text after dictation: [base] and the finalized [segments], as [DictationText.compose]. */
fun joinDictationText(base: String, segments: List<String>): String = DictationText.compose(base, segments)
