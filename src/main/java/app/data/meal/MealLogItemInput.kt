package app.data.meal

/**
 * A food typed in by hand, before it is stored as a meal log item.
 */
data class MealLogItemInput(
    val name: String,
    val quantity: Double,
    val unit: String,
    val kcal: Int,
    val proteinG: Double,
    val carbsG: Double,
    val fatG: Double
)
