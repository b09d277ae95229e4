/*
 * Renders a ReportData as an A4 PDF with Android's PdfDocument. The summary and one row per bucket
 * are first flattened into text lines. Those lines are then drawn top to bottom at a fixed line
 * height, and a new page starts whenever the next baseline would fall past the bottom margin. The
 * finished document is returned as bytes.
 */
package app.lanvarix.support

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import app.format.DisplayFormat
import app.report.MarkdownExporter
import app.report.ReportData
import java.io.ByteArrayOutputStream

/** The report as a PDF. */
object LanvarixUtils {
    /**
     * The report as A4 PDF pages: the period, granularity and summary, then one line per bucket
     * with its kcal and macro grams against the goal; a full page continues on a new one.
     */
    @JvmStatic
    fun buildNutritionReportPdf(report: ReportData): ByteArray {
        val document = PdfDocument()
        val titlePaint = Paint().apply { textSize = 18f; typeface = Typeface.DEFAULT_BOLD }
        val textPaint = Paint().apply { textSize = 11f }
        val summary = report.summary
        // Building every line before drawing means the page loop only has to track the y position.
        val lines = buildList {
            add("Period: " + DisplayFormat.formatPeriod(report.range))
            add("Granularity: " + report.granularity.name.lowercase())
            add("Logged days: ${summary.loggedDays} (empty days: ${summary.missingDays})")
            add("Avg kcal per logged day: ${summary.averageDailyKcal}")
            add("Total kcal: ${summary.totalKcal} vs goal ${summary.totalGoalKcal}")
            add("Days on or under goal: ${summary.onTargetDays}, over: ${summary.aboveTargetDays}")
            // A blank line separates the summary from the bucket rows.
            add("")
            for (bucket in report.buckets) {
                val consumed = bucket.consumed
                val goal = bucket.goal
                // A bucket without entries gets " (no entries)" after its label.
                add(
                    bucket.label + (if (bucket.hasEntries) "" else " (no entries)") +
                        ": ${consumed.kcal} / ${goal.kcal} kcal, P " +
                        MarkdownExporter.formatAmount(consumed.protein) + " / " + MarkdownExporter.formatAmount(goal.protein) +
                        " g, C " + MarkdownExporter.formatAmount(consumed.carbs) + " / " + MarkdownExporter.formatAmount(goal.carbs) +
                        " g, F " + MarkdownExporter.formatAmount(consumed.fat) + " / " + MarkdownExporter.formatAmount(goal.fat) + " g",
                )
            }
        }
        var pageNumber = 1
        var page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
        page.canvas.drawText("Nutrition report", MARGIN, MARGIN + 18f, titlePaint)
        // The first page starts below the title, whose baseline sits at 58. Later pages start at
        // 51.
        var y = MARGIN + 48f
        for (line in lines) {
            // The check runs before drawing. The first page holds baselines 88 through 792, which
            // is 45 lines; each later page holds 51 through 787, which is 47 lines.
            if (y > PAGE_HEIGHT - MARGIN) {
                document.finishPage(page)
                pageNumber += 1
                page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
                y = MARGIN + 11f
            }
            page.canvas.drawText(line, MARGIN, y, textPaint)
            y += LINE_HEIGHT
        }
        // The open page must be finished before writeTo.
        document.finishPage(page)
        val out = ByteArrayOutputStream()
        try {
            document.writeTo(out)
        } finally {
            // Closing in finally releases the document even if writing fails.
            document.close()
        }
        return out.toByteArray()
    }

    /**
     * A4 in PostScript points.
     */
    private const val PAGE_WIDTH = 595
    private const val PAGE_HEIGHT = 842
    private const val MARGIN = 40f
    private const val LINE_HEIGHT = 16f
}
