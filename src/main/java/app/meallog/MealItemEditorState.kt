/*
 * Holds one item's editable values as raw strings, along with nullable logId and itemId and an
 * isNewManual flag.
 */
package app.meallog

data class MealItemEditorState(
    val logId: Long?,
    val itemId: Long?,
    val name: String,
    val quantity: String,
    val unit: String,
    val kcal: String,
    val proteinG: String,
    val carbsG: String,
    val fatG: String,
    val isNewManual: Boolean
)
