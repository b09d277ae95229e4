/*
 * Routes a two-argument call to one of several operations on the receiver, chosen by kind. The
 * operations are finishing onboarding on a SignInViewModel, setting a macro percentage from a
 * slider, setting a macro's grams from typed text, or, for any other kind, a call on an
 * AndroidComposeView. Arguments arrive untyped and each branch casts them, so a kind that does not
 * match the receiver or arguments fails with a ClassCastException. Both goal branches mark the
 * GoalViewModel edited, read its state, build a new protein/carbs/fat split, and write the state
 * back.
 */
package app.ui.settings

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect
import app.goal.MacroCalculator
import app.goal.MacroType
import app.goal2.GoalViewModel
import app.main.SignInViewModel
import app.main.completeOnboarding
import kotlin.math.roundToInt

/**
 * The receiver must be the type its branch casts to: a SignInViewModel for kind 0, a GoalViewModel
 * for kinds 1 and 2, and an AndroidComposeView otherwise.
 */
class SettingsViewModelAdapter(
    private val receiver: Any,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Kinds 0 to 2 always return Unit; every other kind returns whatever the forwarded call
     * returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // For kind 0, p1 is the primary goal and p2 is the units choice.
                val primaryGoal = p1 as String
                val units = p2 as String
                val vm = receiver as SignInViewModel
                vm.completeOnboarding(primaryGoal, units)
                return Unit
            }
            1 -> {
                val macro = p1 as MacroType
                val slider = p2 as Int
                val vm = receiver as GoalViewModel
                // Marks the goal edited before reading state, so this edit is not replaced by a
                // later load.
                vm.edited = true
                val current = vm.getState()
                val p0 = current.protein
                val c0 = current.carbs
                val f0 = current.fat
                // The slider value is clamped to 0..100, so the remainder left for the other two
                // macros is never negative.
                val value = slider.coerceIn(0, 100)
                var split = when (macro) {
                    MacroType.Protein -> {
                        val protein = value
                        val other = 100 - protein
                        val fatCarbSum = f0 + c0
                        // When the other two shares are both zero, the whole remainder goes to
                        // carbs. Otherwise it is split in their old ratio. For example, slider 40
                        // with carbs 30 and fat 20 gives a remainder of 60, carbs
                        // round(60·30/50)=36, fat 24, so the split is 40/36/24.
                        if (fatCarbSum <= 0) {
                            Triple(protein, other, 0)
                        } else {
                            val carbs = (other.toDouble() * c0.toDouble() / fatCarbSum.toDouble()).roundToInt()
                            val fat = other - carbs
                            Triple(protein, carbs, fat)
                        }
                    }
                    MacroType.Carbs -> {
                        val carbs = value
                        val other = 100 - carbs
                        val proteinFatSum = f0 + p0
                        // When protein and fat are both zero, the remainder goes to protein.
                        // Otherwise protein takes its old share of the remainder and fat takes
                        // whatever is left.
                        if (proteinFatSum <= 0) {
                            Triple(other, carbs, 0)
                        } else {
                            val protein = (other.toDouble() * p0.toDouble() / proteinFatSum.toDouble()).roundToInt()
                            val fat = 100 - protein - carbs
                            Triple(protein, carbs, fat)
                        }
                    }
                    MacroType.Fat -> {
                        val fat = value
                        val other = 100 - fat
                        val proteinCarbSum = c0 + p0
                        // When protein and carbs are both zero, the remainder goes to protein.
                        // Otherwise protein takes its old share of the remainder and carbs takes
                        // whatever is left.
                        if (proteinCarbSum <= 0) {
                            Triple(other, 0, fat)
                        } else {
                            val protein = (other.toDouble() * p0.toDouble() / proteinCarbSum.toDouble()).roundToInt()
                            val carbs = 100 - protein - fat
                            Triple(protein, carbs, fat)
                        }
                    }
                }
                // Fat share may not go below zero; rescale so the three shares add up to 100
                val third = split.third.coerceAtLeast(0)
                split = Triple(split.first, split.second, third)
                val sum = split.first + split.second + third
                if (sum != 100) {
                    // A divisor of at least 1 avoids division by zero. A sum of 0 therefore
                    // becomes 0/0/100. A split of 50/60/0 (sum 110) becomes 45/55/0.
                    val divisor = (if (sum >= 1) sum else 1).toDouble()
                    val protein = (split.first * 100.0 / divisor).roundToInt()
                    val carbs = (split.second * 100.0 / divisor).roundToInt()
                    // Fat takes 100 minus the other two, so rounding leftovers land there and the
                    // total is exactly 100.
                    split = Triple(protein, carbs, 100 - protein - carbs)
                }
                vm.setState(
                    current.copy(
                        protein = split.first,
                        carbs = split.second,
                        fat = split.third,
                        message = null
                    )
                )
                // Runs only after the new split has been stored in the state, then a save is
                // scheduled.
                vm.updateMacroGrams()
                vm.scheduleSave()
                return Unit
            }
            2 -> {
                val macro = p1 as MacroType
                val filtered = p2 as String
                val vm = receiver as GoalViewModel
                vm.edited = true
                // Only digits and dots are kept, so "12a.5g" becomes "12.5". Text with several
                // dots, such as "1.2.3", survives the filter but fails to parse, which leaves the
                // percentages unchanged.
                val digits = buildString {
                    filtered.forEach { c -> if (c.isDigit() || c == '.') append(c) }
                }
                // At most seven characters of the filtered text are kept.
                val clipped = digits.take(7)
                var nextState = vm.getState()
                nextState = when (macro) {
                    MacroType.Protein -> nextState.copy(proteinGrams = clipped, message = null)
                    MacroType.Carbs -> nextState.copy(carbsGrams = clipped, message = null)
                    MacroType.Fat -> nextState.copy(fatGrams = clipped, message = null)
                }
                // The calorie field is text. If it is not a positive integer, or the grams don't
                // parse, only the typed grams are stored and the percentages stay as they were.
                val calories = nextState.kcal.toIntOrNull()
                val parsed = clipped.trim().toDoubleOrNull()
                if (calories != null && calories > 0 && parsed != null) {
                    val grams = maxOf(0.0, parsed)
                    val next = nextState
                    val nextSplit = Triple(next.protein, next.carbs, next.fat)
                    // Grams typed for one macro become its calorie share (4 kcal/g protein and carbs, 9 kcal/g fat)
                    val split = if (calories > 0) {
                        when (macro) {
                            MacroType.Protein -> {
                                val pct = MacroCalculator.percentOfCalories(grams, 4.0, calories)
                                MacroCalculator.splitMacros(pct, next.carbs, next.fat, MacroType.Protein)
                            }
                            MacroType.Carbs -> {
                                val pct = MacroCalculator.percentOfCalories(grams, 4.0, calories)
                                MacroCalculator.splitMacros(next.protein, pct, next.fat, MacroType.Carbs)
                            }
                            MacroType.Fat -> {
                                val pct = MacroCalculator.percentOfCalories(grams, 9.0, calories)
                                MacroCalculator.splitMacros(next.protein, next.carbs, pct, MacroType.Fat)
                            }
                        }
                    } else {
                        nextSplit
                    }
                    nextState = nextState.copy(
                        protein = split.first,
                        carbs = split.second,
                        fat = split.third
                    )
                }
                // The typed grams are always written back so the field shows the input. A save is
                // scheduled only when the split was recomputed.
                vm.setState(nextState)
                if (calories != null && calories > 0 && parsed != null) vm.scheduleSave()
                return Unit
            }
            else -> {
                // Any other kind forwards both arguments unchanged to platform.AndroidComposeView.e and returns its
                // result.
                val src = p1 as FocusDirection
                val region = p2 as Rect
                return platform.AndroidComposeView.e(receiver as platform.AndroidComposeView, src, region)
            }
        }
    }
}
