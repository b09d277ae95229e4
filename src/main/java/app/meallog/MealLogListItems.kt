package app.meallog

import app.data.meal.MealLogDetails
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanvarix.app.data.MealLogItemEntity

internal class MealLogListItems(
    private val logs: List<MealLogDetails>,
    private val onItemClick: (MealLogItemEntity) -> Unit,
    private val onDelete: (MealLogDetails) -> Unit,
    private val onEdit: (MealLogDetails) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Index must be within logs, else this throws; the lazy list's item count has to match
        // logs.size.
        val log = logs[index]
        // Binds log into the delete and edit callbacks so the card reports which log was acted
        // on.
        MealLogCard(log, onItemClick, { onDelete(log) }, { onEdit(log) })
    }
}
