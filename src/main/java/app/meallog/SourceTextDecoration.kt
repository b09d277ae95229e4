package app.meallog

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The composer field's decoration: a hint while [sourceText] is empty, then the field itself. */
@Composable
fun SourceTextDecoration(sourceText: String, innerTextField: @Composable () -> Unit) {
    Box {
        if (sourceText.isEmpty()) {
            Text(
                "Type a meal",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        innerTextField()
    }
}
