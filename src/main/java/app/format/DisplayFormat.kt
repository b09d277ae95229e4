package app.format

import app.report.DateRange
import kotlin.math.roundToLong

object DisplayFormat {
    /** "2024-05-01 to 2024-05-07"; a one-day range shows its one date. */
    fun formatPeriod(range: DateRange): String =
        if (range.start == range.endInclusive) "${range.start}" else "${range.start} to ${range.endInclusive}"

    /**
     * Halves round toward positive infinity, so 2.5 gives 3 and -2.5 gives -2. NaN throws.
     */
    fun formatWhole(value: Double): Long = value.roundToLong()
}
