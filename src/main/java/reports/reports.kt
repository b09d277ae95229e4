package reports

import app.export.PresetSelectAction
import app.export.ReportViewModel
import app.export.ReportViewModelFactory

/** The reports screen's view model, its factory and the period chip action. */
typealias ReportsViewModel = ReportViewModel

typealias ReportsViewModelFactory = ReportViewModelFactory

internal typealias PeriodClick = PresetSelectAction
