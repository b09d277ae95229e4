/*
 * Draws one meal log as a card body: a header row with the title and two compact icon buttons,
 * then one row per logged item. The callbacks are passed straight through, so this class holds no
 * state of its own, and a click only reports back to whoever built the card.
 */
package app.meallog

import app.data.meal.MealLogDetails
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvarix.app.data.MealLogItemEntity

/**
 * Header row with delete and edit actions above the item rows of one meal log.
 */
internal class MealCardContent(
    private val state: MealLogDetails,
    private val title: String?,
    private val onDelete: () -> Unit,
    private val onEdit: () -> Unit,
    private val onItemClick: (MealLogItemEntity) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The title must be non-null here; a null title throws a NullPointerException as
                // soon as the card is composed.
                val titleText = title!!
                // Weight 1f gives the text all the width left after the two 32 dp buttons, which
                // pins the buttons to the end of the row.
                Text(
                    text = titleText,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                IconButton(onClick = onDelete, modifier = Modifier.size(32.dp)) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
                // The check-mark button calls onEdit.
                IconButton(onClick = onEdit, modifier = Modifier.size(32.dp)) {
                    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                }
            }
            // Rows follow the order of state.items; each click lambda captures its own entity, so
            // onItemClick receives the item that was tapped.
            for (entity in state.items) {
                MealItemRow(item = entity, onClick = { onItemClick(entity) })
            }
        }
    }
}
