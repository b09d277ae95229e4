/*
 * Dictation state: typed base text, finished segments, current partial; the one-argument
 * constructor starts with no segments.
 */
package app.meallog

data class DictationSession(
    val baseText: String,
    val finalizedSegments: List<String>,
    val partial: String,
) {
  constructor(baseText: String) : this(baseText, emptyList(), "")
}
