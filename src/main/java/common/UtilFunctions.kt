package common

import app.lanvarix.support.ReportPeriods
import app.report.DateRange
import app.report.Granularity
import app.report.RangeType
import java.time.LocalDate

/** Offset packing and the reports screen's range helpers. */
object UtilFunctions {
    /** Offset(x, y), packed: [x] in the high 32 bits, [y] in the low. */
    fun packFloats(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The date range of [period] on [today] ([ReportPeriods.resolveRange]). */
    fun periodRange(period: RangeType, today: LocalDate, start: LocalDate, end: LocalDate): DateRange =
        ReportPeriods.resolveRange(period, today, start, end)

    /** The granularities that [range] of [period] splits into ([ReportPeriods.granularitiesFor]). */
    fun subPeriods(period: RangeType, range: DateRange): List<Granularity> = ReportPeriods.granularitiesFor(period, range)
}
