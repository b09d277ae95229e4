/*
 * Gives the reports screen's click and label types shorter names. Each extension property on
 * ExportButtonContent's companion returns one fixed constant.
 */
package reports

import app.export.ExportButtonContent
import app.export.PresetSelectAction

/**
 * PeriodClick and PresetSelectAction name one and the same type.
 */
internal typealias PeriodClick = PresetSelectAction

/** The reports screen's button labels. */
internal typealias ReportsLambdas = ExportButtonContent

/** [ExportButtonContent.CHANGE_DATES]. */
internal val ExportButtonContent.Companion.customRangeButtonContent: ExportButtonContent get() = ExportButtonContent.CHANGE_DATES

/** [ExportButtonContent.PDF]. */
internal val ExportButtonContent.Companion.leftButtonContent: ExportButtonContent get() = ExportButtonContent.PDF

/** [ExportButtonContent.MD]. */
internal val ExportButtonContent.Companion.rightButtonContent: ExportButtonContent get() = ExportButtonContent.MD

/** [ExportButtonContent.DOWNLOAD_LOG]. */
internal val ExportButtonContent.Companion.wideButtonContent: ExportButtonContent get() = ExportButtonContent.DOWNLOAD_LOG
