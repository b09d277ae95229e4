package app.meallog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Each constant holds the label drawn inside a button's row; DELETE_TEXT alone uses the theme's
 * error color.
 */
enum class ActionButtonContent(val content: @Composable RowScope.() -> Unit) {
    SAVE({
        Text("Save")
    }),
    DELETE_OUTLINED({
        Text("Delete")
    }),
    DELETE_TEXT({
        Text("Delete", color = MaterialTheme.colorScheme.error)
    }),
    CANCEL({
        Text("Cancel")
    })
}
