package reports

import android.widget.Toast
import app.export.ReportViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The reports screen's effect on a new export status: shows it ("Saved" or the error) in a toast
 * and clears it, so the same status shows again after the next export.
 */
class MessageEffect(
    private val viewModel: ReportViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val status = viewModel.exportStatus
        if (status != null) {
            Toast.makeText(viewModel.getApplication(), status, Toast.LENGTH_SHORT).show()
            // Cleared after showing, so the effect fires again on the next status, even an equal
            // one.
            viewModel.exportStatus = null
        }
        // Finishes without suspending.
        return Unit
    }
}
