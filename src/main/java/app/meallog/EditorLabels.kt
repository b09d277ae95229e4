package app.meallog

import androidx.compose.runtime.Composable

/** Labels of the meal editor's fields. */
object EditorLabels {
    /** The label over the original meal text ([DialogComposables.originalMealComposable]). */
    @Suppress("UNCHECKED_CAST")
    val sourceText: @Composable () -> Unit =
        DialogComposables.originalMealComposable as @Composable () -> Unit
}
