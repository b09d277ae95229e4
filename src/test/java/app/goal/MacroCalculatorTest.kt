/*
 * Checks how MacroCalculator rebalances macro shares and converts between grams and percent,
 * including out-of-range and zero inputs.
 */
package app.goal

import org.junit.Assert.assertEquals
import org.junit.Test

class MacroCalculatorTest {
    @Test
    fun sliderKeepsChosenShareAndSplitsRestInRatio() {
        // Protein is set to 40, which leaves 60; split 40:30, that is about 34.3 and 25.7, which
        // become 34 and 26.
        assertEquals(Triple(40, 34, 26), MacroCalculator.splitMacros(40, 40, 30, MacroType.Protein))
        // Carbs fixed at 60 leaves 40, split 25:25 between protein and fat as 20 and 20.
        assertEquals(Triple(20, 60, 20), MacroCalculator.splitMacros(25, 60, 25, MacroType.Carbs))
    }

    @Test
    fun splitClampsAndSurvivesZeroOthers() {
        assertEquals(Triple(0, 0, 100), MacroCalculator.splitMacros(0, 0, 150, MacroType.Fat))
        assertEquals(Triple(0, 0, 100), MacroCalculator.splitMacros(-10, 0, 0, MacroType.Protein))
    }

    @Test
    fun gramsAndPercentConvertBothWays() {
        // 30 % of 2000 kcal is 600 kcal, which at 4 kcal per gram is 150 g.
        assertEquals(150.0, MacroCalculator.gramsForPercent(2000.0, 4.0, 30), 1e-9)
        assertEquals(0.0, MacroCalculator.gramsForPercent(0.0, 4.0, 30), 1e-9)
        assertEquals(30, MacroCalculator.percentOfCalories(150.0, 4.0, 2000))
        // 900 g at 4 kcal per gram is 3600 kcal, 180 % of 2000, and is reported as 100.
        assertEquals(100, MacroCalculator.percentOfCalories(900.0, 4.0, 2000))
        assertEquals(0, MacroCalculator.percentOfCalories(150.0, 4.0, 0))
        assertEquals("150", MacroCalculator.formatGrams(150.4))
    }
}
