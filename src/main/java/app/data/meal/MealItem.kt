package app.data.meal

/**
 * One food the analysis service recognized; grams and confidence are null when it gives none.
 */
data class MealItem(
    val name: String,
    val quantity: Double,
    val unit: String,
    val grams: Double?,
    val kcal: Int,
    val proteinG: Double,
    val carbsG: Double,
    val fatG: Double,
    val confidence: Double?
)
