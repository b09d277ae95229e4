package app.ui

import app.lanvarix.support.ReportPeriods
import app.report.DateRange
import app.report.Granularity
import app.report.RangeType
import java.time.LocalDate

/** [ReportPeriods.resolveRange] under the name the granularity chips call. */
fun calculateDateRange(rangeType: RangeType, today: LocalDate, start: LocalDate, end: LocalDate): DateRange =
    ReportPeriods.resolveRange(rangeType, today, start, end)

/** [ReportPeriods.granularitiesFor] under the name the granularity chips call. */
fun allowedGranularities(rangeType: RangeType, range: DateRange): List<Granularity> =
    ReportPeriods.granularitiesFor(rangeType, range)
