/*
 * Checks MarkdownExporter's text output on fixed data for a two-day range in UTC. For the log
 * export it covers headings, time order and the empty-day line. For the report export it covers
 * the summary lines, the bucket rows and the signed kcal delta. Entries are built directly as
 * MealLogDetails, so no database is involved.
 */
package app.report

import app.data.meal.MealLogDetails
import app.units.NutrientTotals
import com.lanvarix.app.data.MealLogEntity
import com.lanvarix.app.data.MealLogItemEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

class MarkdownExporterTest {
    private val utc: ZoneId = ZoneOffset.UTC
    private val may1 = LocalDate.of(2024, 5, 1)

    /**
     * Each log is stamped at [hour]:05 UTC on May 1, so list order and time order can be set
     * independently.
     */
    private fun log(id: Long, hour: Int, vararg items: MealLogItemEntity) = MealLogDetails(
        MealLogEntity(id, may1.atTime(hour, 5).toInstant(ZoneOffset.UTC).toEpochMilli(), "meal", false, "text"),
        items.toList()
    )

    /**
     * Every item carries the same macros, 120, 150 and 200 g, which the expected P, C and F
     * figures show.
     */
    private fun item(name: String, quantity: Double, unit: String, kcal: Int) =
        MealLogItemEntity(0, 0, name, quantity, unit, null, kcal, 120.0, 150.0, 200.0, null)

    @Test
    fun logMarkdownListsEveryDayWithEntriesInTimeOrder() {
        // Rice at 19:05 is passed before Eggs at 08:05; the index check below expects the export
        // to sort entries by time.
        val markdown = MarkdownExporter.buildLogMarkdown(
            DateRange(may1, may1.plusDays(1)),
            listOf(log(2, 19, item("Rice", 1.5, "cup", 300)), log(1, 8, item("Eggs", 2.0, "pc", 150))),
            linkedMapOf(may1 to NutrientTotals(450, 240.0, 300.0, 400.0)),
            utc
        )
        assertTrue(markdown.startsWith("# Lanvarix calorie log\n\nPeriod: 2024-05-01 to 2024-05-02\n\n## 2024-05-01\n"))
        // The quantity 2.0 prints as 2, while 1.5 keeps its fraction.
        val eggs = markdown.indexOf("### 08:05\n- Eggs: 2 pc | 150 kcal | P 120 C 150 F 200 g\n")
        val rice = markdown.indexOf("### 19:05\n- Rice: 1.5 cup | 300 kcal")
        assertTrue(eggs in 0 until rice)
        // May 2 has no totals entry and is written as a heading followed by "No entries.".
        assertTrue(markdown.contains("Daily total: 450 kcal | P 240 C 300 F 400 g\n\n## 2024-05-02\nNo entries.\n\n"))
    }

    @Test
    fun reportMarkdownShowsSummaryAndBuckets() {
        val goal = NutritionGoals(2000, 150.0, 200.0, 120.0)
        val data = ReportData(
            range = DateRange(may1, may1.plusDays(1)),
            granularity = Granularity.Day,
            buckets = listOf(
                ReportBucket("May 1", may1, may1, NutrientTotals(2100, 160.0, 210.0, 130.0), goal, true),
                ReportBucket("May 2", may1.plusDays(1), may1.plusDays(1), NutrientTotals(), goal, false)
            ),
            summary = ReportSummary(1, 1, 2100, 2100, 2000, 100, 0, 1)
        )
        val markdown = MarkdownExporter.buildReportMarkdown(data)
        assertTrue(markdown.contains("Granularity: day\n"))
        assertTrue(markdown.contains("- Logged days: 1 (empty days in period: 1, excluded from averages)\n"))
        // The summary's delta of 100 is printed with a plus sign; the copy below sets it to -40 to
        // check the minus.
        assertTrue(markdown.contains("- Total kcal (logged days): 2100 vs goal 2000 (+100 kcal)\n"))
        assertTrue(markdown.contains("- Days on or under kcal goal: 0\n- Days over kcal goal: 1\n"))
        assertTrue(markdown.contains("| May 1 | 2100 | 2000 | 160 | 150 | 210 | 200 | 130 | 120 |\n"))
        assertTrue(markdown.contains("| May 2 (no entries) | 0 | 2000 |"))
        val under = data.copy(summary = data.summary.copy(totalKcalDelta = -40))
        assertTrue(MarkdownExporter.buildReportMarkdown(under).contains("(-40 kcal)"))
        // formatAmount follows the default locale's decimal separator, so the expected string is
        // built from DecimalFormatSymbols.
        assertEquals("12.5".replace('.', java.text.DecimalFormatSymbols.getInstance().decimalSeparator), MarkdownExporter.formatAmount(12.5))
    }
}
