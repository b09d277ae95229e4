/*
 * Checks DictationText on fixed strings. The typed text and each phrase are trimmed and joined by
 * single spaces, blank phrases are dropped, and a non-blank partial result goes after the final
 * phrases.
 */
package dictation

import org.junit.Assert.assertEquals
import org.junit.Test

/** How dictated phrases join the text typed before listening. */
class DictationTextTest {
    @Test
    fun phrasesFollowTheTypedTextAndBlanksAreSkipped() {
        assertEquals("1 banana two eggs toast", DictationText.compose("1 banana ", listOf(" two eggs", "", "toast")))
        assertEquals("two eggs", DictationText.compose("", listOf("two eggs")))
        assertEquals("", DictationText.compose("  ", emptyList()))
    }

    @Test
    fun thePartialResultComesLast() {
        assertEquals("1 banana two eggs and", DictationText.composeWithPartial("1 banana", listOf("two eggs"), "and"))
        assertEquals("1 banana two eggs", DictationText.composeWithPartial("1 banana", listOf("two eggs"), ""))
    }
}
