/*
 * Serves as a one-field text-change callback: it copies the captured state with that field
 * replaced and passes the copy to onUpdate.
 */
package app.meallog

class EditorFieldHandler(
    private val onUpdate: (MealItemEditorState) -> Unit,
    private val state: MealItemEditorState,
    private val fieldIndex: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        onUpdate(
            when (fieldIndex) {
                0 -> state.copy(name = text)
                1 -> state.copy(quantity = text)
                2 -> state.copy(unit = text)
                3 -> state.copy(kcal = text)
                4 -> state.copy(proteinG = text)
                5 -> state.copy(carbsG = text)
                else -> state.copy(fatG = text)
            },
        )
    }
}
