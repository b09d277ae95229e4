package app.model

/** The reports screen's period chips: the report's [app.report.RangeType]. */
typealias DateRange = app.report.RangeType

/** The reports screen's bucket chips: the report's [app.report.Granularity]. */
typealias Category = app.report.Granularity
