/*
 * Renders meal logs and report data as Markdown text. buildLogMarkdown walks every day of a range
 * and groups logs by local date through LogGrouper. It lists each entry's items with macros, then
 * adds a daily total. buildReportMarkdown writes a summary list and a per-bucket table comparing
 * consumed amounts with goals. Both end with the same disclaimer, and every gram value passes
 * through formatAmount.
 */
package app.report

import app.data.meal.MealLogDetails
import app.format.DisplayFormat
import app.units.NutrientTotals
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object MarkdownExporter {
    val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val timeFormat = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * Days come from the range, not from the logs. Days without logs still get a heading, and logs
     * dated outside the range are left out. totalsByDate is looked up per day rather than summed
     * here, so the totals line shows what the caller passed even if it differs from the listed
     * items.
     */
    fun buildLogMarkdown(
        range: DateRange,
        logs: List<MealLogDetails>,
        totalsByDate: Map<LocalDate, NutrientTotals>,
        zoneId: ZoneId
    ): String {
        val builder = StringBuilder()
        builder.append("# Lanvarix calorie log\n\n")
        builder.append("Period: ").append(DisplayFormat.formatPeriod(range)).append("\n\n")
        val grouped = LogGrouper.groupByDate(logs, zoneId)
        for (day in range.toDayList()) {
            builder.append("## ").append(dateFormat.format(day)).append('\n')
            // A day with no group gets an empty list and prints the no-entries line, which also
            // skips its daily total line.
            val dayLogs = grouped[day].orEmpty().sortedWith(LogOrder)
            if (dayLogs.isEmpty()) {
                builder.append("No entries.\n\n")
                continue
            }
            for (log in dayLogs) {
                // The zone used for grouping also formats the heading time, so a log's time and
                // its day heading agree.
                val time = Instant.ofEpochMilli(log.entry.createdAtEpochMs).atZone(zoneId)
                builder.append("### ").append(timeFormat.format(time)).append('\n')
                for (item in log.items) {
                    val protein = formatAmount(item.proteinG)
                    val carbs = formatAmount(item.carbsG)
                    val fat = formatAmount(item.fatG)
                    builder.append("- ")
                        .append(item.name)
                        .append(": ")
                        .append(item.servingText())
                        .append(" | ")
                    builder.append(item.kcal).append(" kcal | P ").append(protein).append(" C ")
                    builder.append(carbs)
                        .append(" F ")
                        .append(fat)
                        .append(" g")
                        .append('\n')
                }
            }
            // A day that has logs but no entry in totalsByDate falls back to a default
            // NutrientTotals instance.
            val totals = totalsByDate[day] ?: NutrientTotals()
            builder.append("Daily total: ")
            builder.append(totals.kcal).append(" kcal | P ").append(formatAmount(totals.protein)).append(" C ")
            builder.append(formatAmount(totals.carbs))
                .append(" F ")
                .append(formatAmount(totals.fat))
                .append(" g")
                .append("\n\n")
        }
        builder.append("\n---\n\n")
        builder.append("_Disclaimer: Estimates only, not medical advice. You are responsible for verifying accuracy. Example Software Ltd provides no warranty._")
        builder.append("\n")
        return builder.toString()
    }

    /**
     * Summary counts and totals arrive already computed in ReportData; this method only formats
     * them, and bucket rows follow the order of data.buckets.
     */
    fun buildReportMarkdown(data: ReportData): String {
        val builder = StringBuilder()
        builder.append("# Lanvarix nutrition report\n\n")
        builder.append("Period: ").append(DisplayFormat.formatPeriod(data.range)).append('\n')
        builder.append("Granularity: ").append(data.granularity.name.lowercase()).append("\n\n")
        builder.append("## Summary\n")
        val summary = data.summary
        builder.append("- Logged days: ")
            .append(summary.loggedDays)
            .append(" (empty days in period: ")
            .append(summary.missingDays)
            .append(", excluded from averages)")
            .append('\n')
        builder.append("- Avg kcal per logged day: ").append(summary.averageDailyKcal).append('\n')
        val delta = summary.totalKcalDelta
        // A plus sign is added for zero and positive deltas: 150 becomes +150 and 0 becomes +0,
        // while -80 keeps its own minus sign.
        val deltaText = if (delta >= 0) {
            "+" + delta
        } else {
            "$delta"
        }
        builder.append("- Total kcal (logged days): ")
            .append(summary.totalKcal)
            .append(" vs goal ")
            .append(summary.totalGoalKcal)
            .append(" (")
            .append(deltaText)
            .append(" kcal)")
            .append('\n')
        builder.append("- Days on or under kcal goal: ").append(summary.onTargetDays).append('\n')
        builder.append("- Days over kcal goal: ").append(summary.aboveTargetDays).append('\n')
        // The ---: cells right-align the eight numeric columns in the Markdown table.
        builder.append("\n## By bucket\n| Bucket | Kcal | Goal kcal | Protein g | Goal P | Carbs g | Goal C | Fat g | Goal F |\n| --- | ---: | ---: | ---: | ---: | ---: | ---: | ---: | ---: |\n")
        for (bucket in data.buckets) {
            val consumed = bucket.consumed
            val goal = bucket.goal
            builder.append("| ")
                .append(bucket.label)
                .append(if (bucket.hasEntries) "" else " (no entries)")
                .append(" | ")
                .append(consumed.kcal)
                .append(" | ")
                .append(goal.kcal)
                .append(" | ")
                .append(formatAmount(consumed.protein))
                .append(" | ")
                .append(formatAmount(goal.protein))
                .append(" | ")
                .append(formatAmount(consumed.carbs))
                .append(" | ")
                .append(formatAmount(goal.carbs))
                .append(" | ")
                .append(formatAmount(consumed.fat))
                .append(" | ")
                .append(formatAmount(goal.fat))
                .append(" |")
                .append('\n')
        }
        builder.append("\n\n---\n\n")
        builder.append("_Disclaimer: Estimates only, not medical advice. You are responsible for verifying accuracy. Example Software Ltd provides no warranty._")
        builder.append("\n")
        return builder.toString()
    }

    // Amounts of 100 or more are shown rounded to whole numbers, smaller ones with one decimal.
    fun formatAmount(value: Double): String {
        // For example, 42.36 gives 42.4, while 250.4 goes to formatWhole. String.format uses the
        // default locale, so the decimal mark can differ by device.
        return if (value >= 100.0) {
            DisplayFormat.formatWhole(value).toString()
        } else {
            String.format("%.1f", value)
        }
    }
}
