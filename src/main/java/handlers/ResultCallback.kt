package handlers

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.export.ExportFormat
import app.export.ExportJob
import app.export.ReportViewModel
import kotlinx.coroutines.launch

/**
 * The reports screen's file picker result when [kind] is 2, the only kind it uses: writes the
 * pending export to the picked document, or drops it when the picker was cancelled.
 */
class ResultCallback(
    private val viewModel: ReportViewModel,
    private val kind: Int,
    private val pendingExport: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Any kind other than 2 throws IllegalStateException before the pending export is touched.
        check(kind == 2) { "Unknown callback kind $kind" }
        val uri = result as Uri?
        val format = pendingExport.value as ExportFormat?
        if (uri != null && format != null) {
            // Launched in viewModelScope, so the export is cancelled along with the view model.
            viewModel.viewModelScope.launch { ExportJob.export(viewModel, uri, format) }
        }
        // Cleared on success and on cancel alike, so a later result cannot reuse this format.
        pendingExport.value = null
    }
}
