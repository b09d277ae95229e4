package reports

import androidx.compose.runtime.MutableState
import app.export.ExportFormat
import app.export.ReportViewModel
import launch.Launcher

/**
 * An export button of the reports screen: kind 0 is the PDF, 1 the Markdown report and 2 the
 * Markdown log. It keeps the format for the picker's result and opens the picker on the file name.
 */
class ExportClick(
    private val launcher: Launcher,
    private val viewModel: ReportViewModel,
    private val pendingExport: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // kind indexes ExportFormat's declaration order, so reordering the enum changes what each
        // button exports. A kind of 3 or more throws.
        val format = ExportFormat.entries[kind]
        // Set before launching, so the picker's result can find the format.
        pendingExport.value = format
        launcher.launch(viewModel.buildFileName(format))
    }
}
