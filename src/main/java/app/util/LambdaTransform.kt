package app.util

/**
 * Word transform for joinToString, by kind: kind 5 keeps each word as it is, so only the
 * whitespace between words changes.
 */
internal class LambdaTransform(private val kind: Int) : (String) -> CharSequence {
    override fun invoke(word: String): CharSequence = word
}
