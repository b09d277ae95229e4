package app.data.meal

/**
 * The meal totals the analysis service returns beside its items.
 */
data class MealTotals(
    val kcal: Int,
    val proteinG: Double,
    val carbsG: Double,
    val fatG: Double
)
