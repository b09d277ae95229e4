/*
 * Small Compose helpers for the meal screen: a text-field decoration that overlays a faint hint,
 * and LazyList extensions that add a section header or a caption row.
 */
package app.meallog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.SectionHeader

// Shows a hint over the meal input field while it is empty.
@Composable
internal fun MealInputDecorationBox(text: String, innerTextField: @Composable () -> Unit) {
  Box(contentAlignment = Alignment.CenterStart) {
    // The hint shows only for truly empty text, so even a single space hides it.
    if (text.isEmpty()) {
      Text(
          "Describe your meal\u2026",
          color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
          style = MaterialTheme.typography.bodyLarge,
      )
    }
    // Drawn after the hint, so the field sits above it in the Box.
    innerTextField()
  }
}

internal fun LazyListScope.sectionHeaderItem(title: String) {
  item {
    SectionHeader(title)
  }
}

internal fun LazyListScope.captionItem(text: String) {
  // Each call adds one unkeyed item, placed in call order.
  item {
    Text(
        text,
        Modifier.padding(vertical = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
  }
}
