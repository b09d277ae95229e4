package editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.meallog.NutritionSheet

internal typealias SheetContent = NutritionSheet

/**
 * Runs [content] in the composition of [composer]: the sheet content is handed its composer in
 * compiled form, and draws in source form.
 */
internal fun composeSheet(composer: Composer, content: @Composable () -> Unit) {
    // Passing 1 sets the force bit, so the content runs rather than being skipped.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}
