/*
 * Fills a lazy list with an optional "analyzing" row, followed by either a single empty-state row
 * or one row per Item keyed by itemId. The empty row appears only when there are no items and no
 * analyzing label. While analyzing with no items, the list shows just the analyzing row, because
 * the else branch then adds zero item rows.
 */
package app.meallog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ItemListContent(
    private val analyzingLabel: String?,
    private val items: List<Item>,
    private val emptyLabel: String,
    private val onRemove: (Item) -> Unit,
    private val onEdit: (Item) -> Unit,
    private val onSelect: (Item) -> Unit
) {
    operator fun invoke(scope: LazyListScope) {
        if (analyzingLabel != null) {
            scope.item(key = "analyzing") {
                Text(text = analyzingLabel)
            }
        }
        if (items.isEmpty() && analyzingLabel == null) {
            scope.item {
                Text(text = emptyLabel)
            }
        } else {
            scope.items(
                items = items,
                key = { it.itemId }
            ) { item ->
                MealListItemContent(
                    item = item,
                    onSelect = onSelect,
                    onRemove = onRemove,
                    onEdit = onEdit
                )
            }
        }
    }
}

@Composable
private fun MealListItemContent(
    item: Item,
    onSelect: (Item) -> Unit,
    onRemove: (Item) -> Unit,
    onEdit: (Item) -> Unit
) {
    Text(text = item.name)
}
