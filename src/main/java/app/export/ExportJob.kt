/*
 * Runs an export on the IO dispatcher and reports the outcome as a status string on the view
 * model.
 */
package app.export

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ExportJob {
    suspend fun export(vm: ReportViewModel, uri: Uri, format: ExportFormat) {
        val report = vm.report ?: return
        // The report's own range is passed as the date range, so log exports follow the loaded
        // report rather than any later date edits.
        val result = runCatching { withContext(Dispatchers.IO) { ExportWriter.write(vm, uri, format, report, report.range) } }
        vm.exportStatus = if (result.isSuccess) "Saved" else result.exceptionOrNull()?.message ?: "Export failed"
    }
}
