/*
 * Checks the targets, progress fractions and remaining amounts that DailyNutritionSummary derives
 * from a goal and the consumed totals, including a goal of zero calories.
 */
package app.goal

import app.units.NutrientTotals
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class DailyNutritionSummaryTest {
    private val day = LocalDate.of(2024, 3, 10)

    @Test
    fun consumedAgainstTheGoalGivesProgressAndRemaining() {
        // 1800 kcal at 40/34/26 is 180 g protein, 153 g carbs and 52 g fat.
        val summary = DailyNutritionSummary(day, DailyGoal(1800, 40, 34, 26), NutrientTotals(900, 45.0, 153.0, 78.0))
        assertEquals(MacroGrams(180.0, 153.0, 52.0), summary.macroTargets)
        // 900 of 1800 kcal is 0.5, 45 of 180 g protein is 0.25, and 153 of 153 g carbs is exactly
        // 1.
        assertEquals(0.5f, summary.caloriesProgress, 1e-6f)
        assertEquals(0.25f, summary.proteinProgress, 1e-6f)
        assertEquals(1f, summary.carbsProgress, 1e-6f)
        // Over the target the bar stays full and the remaining amount goes negative.
        assertEquals(1f, summary.fatProgress, 1e-6f)
        assertEquals(900, summary.caloriesRemaining)
        // 180 - 45 leaves 135 g of protein; fat is 78 - 52 = 26 g over, so its remaining amount is
        // -26.
        assertEquals(135.0, summary.proteinRemaining, 1e-9)
        assertEquals(-26.0, summary.fatRemaining, 1e-9)
    }

    @Test
    fun aZeroTargetGivesNoProgressInsteadOfDividingByZero() {
        val summary = DailyNutritionSummary(day, DailyGoal(0, 30, 40, 30), NutrientTotals(500, 10.0, 10.0, 10.0))
        assertEquals(listOf(0f, 0f, 0f, 0f), listOf(summary.caloriesProgress, summary.proteinProgress, summary.carbsProgress, summary.fatProgress))
        // With a 0 kcal goal, the remaining calories are 0 - 500.
        assertEquals(-500, summary.caloriesRemaining)
    }
}
