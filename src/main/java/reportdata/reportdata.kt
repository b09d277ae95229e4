package reportdata

import app.report.Granularity
import app.report.ReportBucket
import app.report.ReportData
import app.report.ReportSummary

/** The report model under the names of the reports screen. */
typealias Bucket = Granularity

typealias BucketRow = ReportBucket

typealias Report = ReportData

typealias Summary = ReportSummary
