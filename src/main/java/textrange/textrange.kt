/*
 * Wraps TextRange's own equality so two ranges can be compared directly.
 */
package textrange

import androidx.compose.ui.text.TextRange

/** TextRange.equals. */
object TextRangeUtils {
    fun rangesEqual(a: TextRange, b: TextRange): Boolean = a == b
}
