package calendar

import H.composeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer

/**
 * Icon content of the calendar toggle: kind 1 is the week strip's expand button, showing a
 * collapse arrow while the month is [expanded] and a calendar otherwise.
 */
class ToggleIconContent(private val kind: Int, private val expanded: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only kind 1 is handled; any other kind throws IllegalStateException before anything is
        // composed.
        check(kind == 1) { "Unknown toggle icon kind $kind" }
        // Bits 0 and 1 equal to 2 mean nothing changed, so while the composer may skip, the
        // previous icon stays.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeIn(composer) {
                if (expanded) {
                    Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "Collapse calendar")
                } else {
                    Icon(Icons.Filled.DateRange, contentDescription = "Expand calendar")
                }
            }
        }
    }
}
