package app.units

/**
 * Summed calories and macro grams; all zero by default.
 */
data class NutrientTotals(
    val kcal: Int = 0,
    val protein: Double = 0.0,
    val carbs: Double = 0.0,
    val fat: Double = 0.0
)
