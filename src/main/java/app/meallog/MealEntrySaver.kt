/*
 * Saves the item editor's values, either as a new manual entry or as an update to an existing
 * stored item. It then closes the editor by clearing editingItem and sets a snackbar message
 * through the view model's uiState. MealEntrySaver holds every value the save needs, so it can be
 * launched as a suspend lambda on a coroutine scope, and invoking it just delegates to
 * saveMealEntry.
 */
package app.meallog

import app.data.meal.MealLogItemInput
import com.lanvarix.app.data.MealLogItemEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun saveMealEntry(
    draft: MealItemEditorState,
    viewModel: MealLogViewModel,
    name: String,
    quantity: Double,
    unit: String,
    kcal: Int,
    protein: Double,
    carbs: Double,
    fat: Double,
) {
    if (draft.isNewManual) {
        val item = MealLogItemInput(
            name = name, quantity = quantity, unit = unit, kcal = kcal,
            proteinG = protein, carbsG = carbs, fatG = fat,
        )
        // New entries are stamped with the selected date's millis rather than the current time,
        // with empty raw text and source "manual".
        viewModel.mealLogRepository.addEntries(
            rawText = "",
            false,
            source = "manual",
            items = listOf(item),
            timestamp = viewModel.selectedDateMillis(),
        )
        viewModel.uiState = viewModel.uiState.copy(snackbarMessage = "Entry added", editingItem = null)
    } else {
        val dao = viewModel.mealLogRepository.mealLogDao
        // A missing itemId, or an item that can no longer be found, returns silently: uiState is
        // untouched and the editor stays open.
        val id = draft.itemId ?: return
        val entity = dao.findItemById(id) ?: return
        // copy keeps the stored item's id and any other fields, replacing only the edited values.
        dao.update(
            entity.copy(
                name = name, quantity = quantity, unit = unit, kcal = kcal,
                proteinG = protein, carbsG = carbs, fatG = fat,
            ),
        )
        viewModel.uiState = viewModel.uiState.copy(snackbarMessage = "Saved", editingItem = null)
    }
}

/** The item editor's save, launched on the view model's scope: runs [saveMealEntry]. */
class MealEntrySaver(
    private val draft: MealItemEditorState,
    private val viewModel: MealLogViewModel,
    private val name: String,
    private val quantity: Double,
    private val unit: String,
    private val kcal: Int,
    private val protein: Double,
    private val carbs: Double,
    private val fat: Double,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        saveMealEntry(draft, viewModel, name, quantity, unit, kcal, protein, carbs, fat)
}
