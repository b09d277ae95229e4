package app.report

data class ReportData(
    val range: DateRange,
    val granularity: Granularity,
    val buckets: List<ReportBucket>,
    val summary: ReportSummary
) {
    /** The range under the name the export reads. */
    val dateRange: DateRange get() = range
}
