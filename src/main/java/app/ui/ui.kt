package app.ui

import app.lanvarix.support.RoomDatabaseUtils
import app.report.DateRange
import app.report.Granularity
import app.report.RangeType
import java.time.LocalDate

/** [RoomDatabaseUtils.resolveRange] under the name the granularity chips call. */
fun calculateDateRange(rangeType: RangeType, today: LocalDate, start: LocalDate, end: LocalDate): DateRange =
    RoomDatabaseUtils.resolveRange(rangeType, today, start, end)

/** [RoomDatabaseUtils.granularitiesFor] under the name the granularity chips call. */
fun allowedGranularities(rangeType: RangeType, range: DateRange): List<Granularity> =
    RoomDatabaseUtils.granularitiesFor(rangeType, range)
