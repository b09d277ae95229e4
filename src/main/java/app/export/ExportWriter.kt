/*
 * Writes a report to a content URI in the chosen format. PDF and Markdown come from the
 * already-loaded report. The log format re-reads meal logs for the given range, groups them by
 * date in the view model's zone, and sums each day's items before rendering. If the resolver
 * returns no stream, an exception is thrown so the caller records a failure.
 */
package app.export

import android.app.Application
import android.net.Uri
import app.report.DateRange
import app.report.LogGrouper
import app.report.MarkdownExporter
import app.report.ReportData
import app.lanvarix.support.LanvarixUtils
import app.shared.NutrientMath
import kotlinx.coroutines.flow.first

object ExportWriter {
    suspend fun write(vm: ReportViewModel, uri: Uri, format: ExportFormat, report: ReportData, dateRangeSnapshot: DateRange) {
        val ctx = vm.getApplication<Application>()
        ctx.contentResolver.openOutputStream(uri)?.use { out ->
            when (format) {
                ExportFormat.Pdf -> out.write(LanvarixUtils.buildNutritionReportPdf(report))
                ExportFormat.Markdown -> out.write(MarkdownExporter.buildReportMarkdown(report).toByteArray())
                ExportFormat.Log -> {
                    // first() takes a single emission, so the write works from one fixed snapshot
                    // instead of collecting updates.
                    val snapshot = vm.mealLogRepository.logsBetween(dateRangeSnapshot.start, dateRangeSnapshot.endInclusive).first()
                    val groupedByDate = LogGrouper.groupByDate(snapshot, vm.zoneId)
                    // Each date maps to the nutrient total of every item across all logs on that
                    // date.
                    val totalsByDate = groupedByDate.mapValues { (_, v) ->
                        NutrientMath.sum(v.flatMap { it.items })
                    }
                    out.write(MarkdownExporter.buildLogMarkdown(dateRangeSnapshot, snapshot, totalsByDate, vm.zoneId).toByteArray())
                }
            }
        } ?: throw IllegalStateException("Could not open file")
    }
}
