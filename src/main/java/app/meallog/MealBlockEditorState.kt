/*
 * Holds a log's source text and a flag for an ongoing reparse.
 */
package app.meallog

data class MealBlockEditorState(
    val logId: Long,
    val sourceText: String,
    val isReparsing: Boolean,
)
