package app.meallog

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the pending item or entry and reports the result in the snackbar.
 */
class DeleteItemSuspend(
    private val pendingDelete: MealLogViewModel.PendingDelete,
    private val viewModel: MealLogViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only an Item delete also closes the item editor; a Log delete leaves editing state as
        // it is.
        when (val action = pendingDelete) {
            is Item -> {
                // The repository call finishes before the state update, so the snackbar appears
                // only after the delete returns.
                viewModel.mealLogRepository.deleteItem(action.itemId)
                viewModel.updateUiState {
                    it.copy(
                        snackbarMessage = "Item deleted",
                        editingItem = null,
                        pendingDelete = null
                    )
                }
            }
            is Log -> {
                // A thrown exception here skips the update, leaving pendingDelete set.
                viewModel.mealLogRepository.deleteEntry(action.logId)
                viewModel.updateUiState {
                    it.copy(
                        snackbarMessage = "Entry deleted",
                        pendingDelete = null
                    )
                }
            }
        }
    }
}
