package app.report

/**
 * The goal's calories and macro grams over a report bucket.
 */
data class NutritionGoals(val kcal: Int, val protein: Double, val carbs: Double, val fat: Double)
