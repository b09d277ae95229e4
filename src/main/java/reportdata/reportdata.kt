package reportdata

import app.report.ReportData

/** [ReportData.range]. */
val ReportData.span: app.report.DateRange get() = range

