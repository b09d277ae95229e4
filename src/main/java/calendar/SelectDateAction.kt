package calendar

import java.time.LocalDate

/**
 * Click of a day cell: selects [day]. Kind 0 comes from the week strip, 1 from the month grid;
 * both select the day the same way.
 */
class SelectDateAction(
    private val onSelectDate: (Any?) -> Any?,
    private val day: LocalDate,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        // kind is not stored, so clicks from both sources behave identically.
        onSelectDate(day)
    }
}
