/*
 * Turns a goal into macro gram targets and compares consumed totals with them. Progress values are
 * clamped to 0..1, and remaining values are signed. All values are computed once, when the
 * instance is constructed.
 */
package app.goal

import app.units.NutrientTotals
import java.time.LocalDate

data class DailyNutritionSummary(
    val date: LocalDate,
    val goal: DailyGoal,
    val consumed: NutrientTotals,
) {
    // 4 kcal per gram for protein and carbs, 9 kcal per gram for fat.
    val macroTargets: MacroGrams = goal.kcalTarget.coerceAtLeast(0).toDouble().let { kcal ->
        MacroGrams(
            MacroCalculator.gramsForPercent(kcal, 4.0, goal.proteinPct),
            MacroCalculator.gramsForPercent(kcal, 4.0, goal.carbsPct),
            MacroCalculator.gramsForPercent(kcal, 9.0, goal.fatPct),
        )
    }

    /**
     * The guard avoids dividing by zero. For a 2000 kcal target, 1500 kcal consumed gives 0.75,
     * and 2500 kcal clamps to 1.0.
     */
    val caloriesProgress: Float = if (goal.kcalTarget <= 0) 0f else (consumed.kcal / goal.kcalTarget.toDouble())
        .toFloat()
        .coerceIn(0f, 1f)

    /**
     * A 0% macro share yields a 0 g target, so progress reports 0 instead of dividing by zero.
     */
    val proteinProgress: Float = if (macroTargets.proteinG <= 0) 0f else (consumed.protein / macroTargets.proteinG)
        .toFloat()
        .coerceIn(0f, 1f)

    val carbsProgress: Float = if (macroTargets.carbsG <= 0) 0f else (consumed.carbs / macroTargets.carbsG)
        .toFloat()
        .coerceIn(0f, 1f)

    val fatProgress: Float = if (macroTargets.fatG <= 0) 0f else (consumed.fat / macroTargets.fatG)
        .toFloat()
        .coerceIn(0f, 1f)

    /**
     * Remaining values are not clamped, so going over the target gives a negative result. For
     * example, 2000 - 2300 gives -300.
     */
    val caloriesRemaining: Int = goal.kcalTarget - consumed.kcal
    val proteinRemaining: Double = macroTargets.proteinG - consumed.protein
    val carbsRemaining: Double = macroTargets.carbsG - consumed.carbs
    val fatRemaining: Double = macroTargets.fatG - consumed.fat
}
