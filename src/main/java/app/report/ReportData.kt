/*
 * Bundles a report's date range, granularity, buckets and summary into one value.
 */
package app.report

data class ReportData(
    val range: DateRange,
    val granularity: Granularity,
    val buckets: List<ReportBucket>,
    val summary: ReportSummary
)
