/*
 * Shows the pending UI message as a short snackbar and, when its Retry action is tapped, restarts
 * the failed work. A pending note save is retried ahead of a parse of the draft text or photo.
 */
package app.meallog

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RetryActionSuspend(
    private val state: TodayUiState,
    private val actionHandler: SnackbarHostState,
    private val viewModel: MealLogViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With no message, nothing is shown and the state is left untouched.
        val pending = state.snackbarMessage ?: return
        val label = state.snackbarActionLabel
        val result = actionHandler.showSnackbar(
            message = pending,
            actionLabel = label,
            withDismissAction = false,
            duration = SnackbarDuration.Short,
        )
        // Dismissal and timeout skip the retry branch, and the action counts only when the label
        // is exactly Retry.
        if (result == SnackbarResult.ActionPerformed) {
            if (label == "Retry") {
                // Retry either the pending note save or the last parse request.
                if (viewModel.pendingMealId != null && viewModel.draftNote.isNotBlank()) {
                    // The local copy gives the coroutine a fixed non-null id even if the property
                    // changes later.
                    val mealId = viewModel.pendingMealId
                    if (mealId != null) {
                        if (viewModel.draftNote.isNotBlank()) {
                            val note = viewModel.draftNote
                            // The previous job is cancelled before its reference is replaced, so
                            // it can't keep running unseen.
                            viewModel.pendingSave?.cancel(cause = null)
                            viewModel.pendingSave = viewModel.viewModelScope.launch {
                                viewModel.saveDraftNote(mealId, note)
                            }
                        }
                    }
                } else if (viewModel.draftText.isNotBlank() || viewModel.photoUri != null) {
                    val text = viewModel.draftText
                    val image = viewModel.photoUri
                    viewModel.pendingSave?.cancel(cause = null)
                    viewModel.pendingSave = viewModel.viewModelScope.launch {
                        viewModel.parseInput(text, image)
                    }
                }
            }
        }
        // Runs after every shown snackbar, whatever the result, so the next call returns early
        // until a new message is set.
        viewModel.setUiState(viewModel.getUiState().copy(snackbarMessage = null, snackbarActionLabel = null))
    }
}
