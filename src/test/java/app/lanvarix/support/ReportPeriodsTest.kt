/*
 * Checks ReportPeriods.resolveRange for each preset and for custom dates, and granularitiesFor for
 * the bucket sizes each range allows. resolveRange works from the today it is given, so every
 * expected range is a fixed calendar date. The two dates that follow today only shape Custom
 * ranges, so the preset calls pass the same unused date for both.
 */
package app.lanvarix.support

import app.report.DateRange
import app.report.Granularity
import app.report.RangeType
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

class ReportPeriodsTest {
    // A Thursday, early in a month that follows a 31-day one.
    private val today = LocalDate.of(2024, 5, 2)
    private val unused = LocalDate.of(2000, 1, 1)

    /**
     * Resolves a preset around today; the two custom dates don't change preset results, as the
     * expected values here show.
     */
    private fun range(type: RangeType) = ReportPeriods.resolveRange(type, today, unused, unused)

    @Test
    fun presetsResolveAroundToday() {
        assertEquals(DateRange(today, today), range(RangeType.Today))
        assertEquals(DateRange(today.minusDays(1), today.minusDays(1)), range(RangeType.Yesterday))
        // This week starts on its Monday (April 29th, in the month before) and ends today.
        assertEquals(DateRange(LocalDate.of(2024, 4, 29), today), range(RangeType.ThisWeek))
        // Last week is the Monday-to-Sunday week before this week's Monday, April 22nd to 28th.
        assertEquals(DateRange(LocalDate.of(2024, 4, 22), LocalDate.of(2024, 4, 28)), range(RangeType.LastWeek))
        assertEquals(DateRange(LocalDate.of(2024, 5, 1), today), range(RangeType.ThisMonth))
        // Last month spans the whole previous month, all 30 days of April.
        assertEquals(DateRange(LocalDate.of(2024, 4, 1), LocalDate.of(2024, 4, 30)), range(RangeType.LastMonth))
    }

    @Test
    fun weekPresetsOnASundayAndMonday() {
        val sunday = LocalDate.of(2024, 5, 5)
        // A Sunday still belongs to the week that began the Monday before, so this week covers all
        // seven days.
        assertEquals(DateRange(LocalDate.of(2024, 4, 29), sunday), ReportPeriods.resolveRange(RangeType.ThisWeek, sunday, unused, unused))
        val monday = LocalDate.of(2024, 5, 6)
        assertEquals(DateRange(monday, monday), ReportPeriods.resolveRange(RangeType.ThisWeek, monday, unused, unused))
        // On a Monday, last week is the seven days that end yesterday.
        assertEquals(DateRange(LocalDate.of(2024, 4, 29), sunday), ReportPeriods.resolveRange(RangeType.LastWeek, monday, unused, unused))
    }

    @Test
    fun lastMonthFromMarchIsAllOfFebruary() {
        val march31 = LocalDate.of(2024, 3, 31)
        // 2024 is a leap year, so February ends on the 29th.
        assertEquals(
            DateRange(LocalDate.of(2024, 2, 1), LocalDate.of(2024, 2, 29)),
            ReportPeriods.resolveRange(RangeType.LastMonth, march31, unused, unused),
        )
    }

    @Test
    fun customTakesThePickedDatesInEitherOrder() {
        val start = LocalDate.of(2024, 3, 10)
        val end = LocalDate.of(2024, 3, 20)
        assertEquals(DateRange(start, end), ReportPeriods.resolveRange(RangeType.Custom, today, start, end))
        // Passing the dates end first gives the same range.
        assertEquals(DateRange(start, end), ReportPeriods.resolveRange(RangeType.Custom, today, end, start))
    }

    @Test
    fun granularitiesFitTheRange() {
        assertEquals(listOf(Granularity.Day), ReportPeriods.granularitiesFor(RangeType.Today, range(RangeType.Today)))
        // This week's four days, Monday to Thursday, still allow Week.
        assertEquals(listOf(Granularity.Day, Granularity.Week), ReportPeriods.granularitiesFor(RangeType.ThisWeek, range(RangeType.ThisWeek)))
        // April's 30 days also allow Month, unlike a 31-day custom range, which stops at Week.
        assertEquals(
            listOf(Granularity.Day, Granularity.Week, Granularity.Month),
            ReportPeriods.granularitiesFor(RangeType.LastMonth, range(RangeType.LastMonth)),
        )
        // On a Monday this week is one day, so only Day fits.
        val monday = LocalDate.of(2024, 5, 6)
        assertEquals(listOf(Granularity.Day), ReportPeriods.granularitiesFor(RangeType.ThisWeek, DateRange(monday, monday)))
    }

    @Test
    fun customGranularitiesGrowWithLength() {
        val start = LocalDate.of(2024, 1, 1)
        // Builds a custom range of exactly the given number of days, counting both ends.
        fun allowed(days: Long) = ReportPeriods.granularitiesFor(RangeType.Custom, DateRange(start, start.plusDays(days - 1)))
        assertEquals(listOf(Granularity.Day), allowed(7))
        // Week appears from 8 days and Month from 32; 7 and 31 days are the longest ranges without
        // each of them.
        assertEquals(listOf(Granularity.Day, Granularity.Week), allowed(8))
        assertEquals(listOf(Granularity.Day, Granularity.Week), allowed(31))
        assertEquals(listOf(Granularity.Day, Granularity.Week, Granularity.Month), allowed(32))
    }
}
