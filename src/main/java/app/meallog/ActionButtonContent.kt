package app.meallog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Each constant holds the label drawn inside a button's row; DELETE_TEXT alone uses the theme's
 * error color.
 */
enum class ActionButtonContent(label: @Composable RowScope.() -> Unit) {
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
    });

    /** The row block that StaticComposableLambda wraps: the label run with the caller's composer, as a plain function. */
    val content: (RowScope, Composer, Int) -> Unit = { scope, composer, changed ->
        (label as ComposableLambda).invoke(scope, composer, changed)
    }
}
