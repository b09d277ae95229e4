package app.meallog

/** The pending-delete dialog's button contents: a Delete in the error colour, and Cancel. */
object MealColorTokens {
    /** Confirms the delete ([ActionButtonContent.DELETE_TEXT]). */
    @JvmField
    val confirmContent = SheetComposables.firstScreenIcon

    /** Dismisses the dialog ([ActionButtonContent.CANCEL]). */
    @JvmField
    val dismissContent = SheetComposables.secondScreenIcon
}
