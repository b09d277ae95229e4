package app.meallog

import androidx.compose.runtime.Composable

/** The meal text field's decoration: the hint over an empty field ([MealInputDecorationBox]). */
@Composable
fun SourceTextDecoration(sourceText: String, innerTextField: @Composable () -> Unit) =
    MealInputDecorationBox(sourceText, innerTextField)
