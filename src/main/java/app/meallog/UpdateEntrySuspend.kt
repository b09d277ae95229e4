/*
 * Re-submits edited text for an existing entry to DraftSubmitter. Depending on the outcome, it
 * saves the recognized items under the same entry id or shows a message with a Retry action. The
 * block editor is first marked as reparsing and the snackbar is cleared. Every path afterwards
 * updates the UI state again.
 */
package app.meallog

import app.api.AiError
import app.api.AiSuccess
import app.api.DraftSubmitter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reparses the updated text for an existing log row and saves the recognized items.
 */
class UpdateEntrySuspend(
    private val viewModel: MealLogViewModel,
    private val text: String,
    private val entryId: Long,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateUiState {
            it.copy(
                editingBlock = it.editingBlock?.copy(isReparsing = true),
                snackbarMessage = null,
                snackbarActionLabel = null
            )
        }
        // The submission runs on the IO dispatcher, and this function suspends until it returns.
        val outcome = withContext(Dispatchers.IO) {
            DraftSubmitter(text, photo = null, viewModel.mealRepository).submit()
        }
        when (outcome) {
            is AiSuccess -> {
                // A success with no items is handled like a failure: nothing is saved, and
                // reparsing is switched off while the editor stays open.
                if (outcome.items.isEmpty()) {
                    viewModel.updateUiState {
                        it.copy(
                            editingBlock = it.editingBlock?.copy(isReparsing = false),
                            snackbarMessage = "No foods recognized. Entry unchanged.",
                            snackbarActionLabel = "Retry"
                        )
                    }
                } else {
                    viewModel.mealLogRepository.saveEntry(entryId, text, outcome.items)
                    viewModel.updateUiState {
                        it.copy(
                            editingBlock = null,
                            blockEditorListening = false,
                            snackbarMessage = "Entry updated"
                        )
                    }
                    // This is cleared only after a successful save; the empty and error paths
                    // leave it set.
                    viewModel.pendingMealId = null
                }
            }
            is AiError -> {
                viewModel.updateUiState {
                    it.copy(
                        editingBlock = it.editingBlock?.copy(isReparsing = false),
                        snackbarMessage = outcome.message,
                        snackbarActionLabel = "Retry"
                    )
                }
            }
        }
    }
}
