package app.text

/**
 * The composer text while dictating: the typed base, then each finalized segment, then the pending
 * partial, separated by single spaces; blank pieces are left out.
 */
fun joinDictationText(base: String, segments: List<String>, partial: String = ""): String =
    (listOf(base) + segments + partial)
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .joinToString(" ")
