package app.goal2

/**
 * What the goal pane shows: the calorie text, the three macro shares in percent, the grams those
 * shares give as display text, the validation message and the time of the last save.
 */
data class GoalUiState(
    val kcal: String = "",
    val protein: Int = 0,
    val carbs: Int = 0,
    val fat: Int = 0,
    val proteinGrams: String = "",
    val carbsGrams: String = "",
    val fatGrams: String = "",
    val message: String? = null,
    val savedAt: Long? = null,
)
