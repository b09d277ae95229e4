package app.shared

import app.units.NutrientTotals
import com.lanvarix.app.data.MealLogItemEntity

/** Sums of logged items. */
object NutrientMath {
    /** The summed calories and macro grams of [items]. */
    @JvmStatic
    fun sum(items: List<MealLogItemEntity>): NutrientTotals = NutrientTotals(
        kcal = items.sumOf { it.kcal },
        protein = items.sumOf { it.proteinG },
        carbs = items.sumOf { it.carbsG },
        fat = items.sumOf { it.fatG },
    )
}
