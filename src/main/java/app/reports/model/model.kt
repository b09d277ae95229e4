package app.reports.model

/** The report granularity under the name the granularity chips use. */
typealias Granularity = app.report.Granularity
