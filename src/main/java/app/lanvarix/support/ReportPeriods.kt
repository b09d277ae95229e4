package app.lanvarix.support

import app.report.DateRange
import app.report.Granularity
import app.report.RangeType
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/**
 * Report period rules (the dates a range type covers, the granularities that fit it) and the
 * chart's packed offsets.
 */
object ReportPeriods {
    /** The packed value of Offset(x, y): x's float bits high, y's low. */
    @JvmStatic
    fun offset(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * The dates [rangeType] covers on [today]: weeks start on Monday, this week and this month end
     * today, last week and last month are whole; Custom takes [start] and [end] in either order.
     */
    @JvmStatic
    fun resolveRange(rangeType: RangeType, today: LocalDate, start: LocalDate, end: LocalDate): DateRange =
        when (rangeType) {
            RangeType.Today -> DateRange(today, today)
            RangeType.Yesterday -> today.minusDays(1).let { DateRange(it, it) }
            RangeType.ThisWeek -> DateRange(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)), today)
            RangeType.LastWeek -> today.minusWeeks(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                .let { DateRange(it, it.plusDays(6)) }
            RangeType.ThisMonth -> DateRange(today.withDayOfMonth(1), today)
            RangeType.LastMonth -> today.minusMonths(1)
                .let { DateRange(it.withDayOfMonth(1), it.with(TemporalAdjusters.lastDayOfMonth())) }
            RangeType.Custom -> if (end < start) DateRange(end, start) else DateRange(start, end)
        }

    /**
     * The granularities offered for [range], the default first: one day gives Day only, the week
     * presets add Week, the month presets add Month; a custom range adds Week past 7 days and Month
     * past 31.
     */
    @JvmStatic
    fun granularitiesFor(rangeType: RangeType, range: DateRange): List<Granularity> {
        val days = ChronoUnit.DAYS.between(range.start, range.endInclusive) + 1
        if (days <= 1) return listOf(Granularity.Day)
        return when (rangeType) {
            RangeType.Today, RangeType.Yesterday -> listOf(Granularity.Day)
            RangeType.ThisWeek, RangeType.LastWeek -> listOf(Granularity.Day, Granularity.Week)
            RangeType.ThisMonth, RangeType.LastMonth -> listOf(Granularity.Day, Granularity.Week, Granularity.Month)
            RangeType.Custom -> buildList {
                add(Granularity.Day)
                if (days > 7) add(Granularity.Week)
                if (days > 31) add(Granularity.Month)
            }
        }
    }
}
