package app.report

import app.units.NutrientTotals
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** [LogGrouper.dayFormat] under the name the report loader reads for day buckets. */
val LogGrouper.dayFormatter: DateTimeFormatter get() = dayFormat

/** [LogGrouper.dayLabelFormat] under the name the report loader reads for week bucket ends. */
val LogGrouper.weekFormatter: DateTimeFormatter get() = dayLabelFormat

/** [LogGrouper.monthFormat] under the name the report loader reads for month buckets. */
val LogGrouper.monthFormatter: DateTimeFormatter get() = monthFormat

/** [MarkdownExporter.buildLogMarkdown] for day totals in any map, kept in their order. */
fun MarkdownExporter.buildLogMarkdown(
    range: DateRange,
    logs: List<app.data.meal.MealLogDetails>,
    totalsByDate: Map<LocalDate, NutrientTotals>,
    zoneId: ZoneId
): String = buildLogMarkdown(range, logs, LinkedHashMap(totalsByDate), zoneId)
