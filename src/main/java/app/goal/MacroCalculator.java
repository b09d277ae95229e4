/*
 * Stateless helpers for macro goals. They hold a default goal of 2000 kcal split 30/40/30 and
 * rebalance the three shares when one is fixed. They also convert between percent of calories and
 * grams and format grams as text.
 */
package app.goal;

import errors.NoBranchMatchedException;

import mathx.DisplayFormat;
import ranges.RangeHelpers;
import kotlin.Pair;
import kotlin.Triple;

import java.util.Arrays;

public abstract class MacroCalculator {
    public static final DailyGoal defaultGoal = new DailyGoal(2000, 30, 40, 30);

    // Keeps the chosen macro's share and splits the rest between the other two in their current ratio
    public static Triple<Integer, Integer, Integer> splitMacros(int proteinPct, int carbsPct, int fatPct, MacroType macroType) {
        // Ordinals 0, 1 and 2 pick protein, carbs and fat; any other ordinal throws
        // NoBranchMatchedException, here and in the two later switches.
        int ordinal = macroType.ordinal();
        int chosenPct;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoBranchMatchedException();
                }
                chosenPct = fatPct;
            } else {
                chosenPct = carbsPct;
            }
        } else {
            chosenPct = proteinPct;
        }
        int chosen = RangeHelpers.coerceIn(chosenPct, 0, 100);
        int rest = 100 - chosen;
        int restClamped = rest < 0 ? 0 : rest;
        int ordinal1 = macroType.ordinal();
        Pair<Integer, Integer> others;
        if (ordinal1 != 0) {
            if (ordinal1 != 1) {
                if (ordinal1 != 2) {
                    throw new NoBranchMatchedException();
                }
                others = new Pair<>(Integer.valueOf(proteinPct), Integer.valueOf(carbsPct));
            } else {
                others = new Pair<>(Integer.valueOf(proteinPct), Integer.valueOf(fatPct));
            }
        } else {
            others = new Pair<>(Integer.valueOf(carbsPct), Integer.valueOf(fatPct));
        }
        int firstOther = ((Number) others.getFirst()).intValue();
        int othersTotal = ((Number) others.getSecond()).intValue() + firstOther;
        // The divisor floors at 1 so two zero shares do not divide by zero; then the first other
        // share gets 0 and the second gets all of rest. Example: protein fixed at 40 with carbs 40
        // and fat 30 gives rest 60, firstShare round(40*60/70)=34 and secondShare 26.
        int firstShare = DisplayFormat.roundToInt((double) (firstOther * restClamped) / (othersTotal < 1 ? 1 : othersTotal));
        int secondShare = rest - firstShare;
        int ordinal2 = macroType.ordinal();
        Triple<Integer, Integer, Integer> split;
        if (ordinal2 != 0) {
            if (ordinal2 != 1) {
                if (ordinal2 != 2) {
                    throw new NoBranchMatchedException();
                }
                // Triple positions stay protein, carbs, fat whichever macro was fixed; a negative
                // second share is raised to 0.
                split = new Triple<>(firstShare, secondShare >= 0 ? secondShare : 0, chosen);
            } else {
                split = new Triple<>(firstShare, chosen, secondShare >= 0 ? secondShare : 0);
            }
        } else {
            split = new Triple<>(chosen, firstShare, secondShare >= 0 ? secondShare : 0);
        }
        int protein = split.getFirst().intValue();
        int carbs = split.getSecond().intValue();
        // Protein and carbs are scaled by the total and rounded, and fat takes 100 minus both, so
        // the result always sums to 100. The divisor floors at 1 when the total is 0.
        int total = protein + carbs + ((Number) split.getThird()).intValue();
        double divisor = total >= 1 ? total : 1;
        int proteinRounded = DisplayFormat.roundToInt(protein * 100.0 / divisor);
        int carbsRounded = DisplayFormat.roundToInt(carbs * 100.0 / divisor);
        return new Triple<>(proteinRounded, carbsRounded, 100 - proteinRounded - carbsRounded);
    }

    /**
     * Returns 0 unless both kcal and kcalPerGram are positive. Example: 2000 kcal at 4 kcal per
     * gram and 30 percent gives 2000*30/100/4 = 150 g.
     */
    public static double gramsForPercent(double kcal, double kcalPerGram, int percent) {
        if (!(kcal <= 0.0) && !(kcalPerGram <= 0.0)) {
            return kcal * percent / 100.0 / kcalPerGram;
        }
        return 0.0;
    }

    public static String formatGrams(double grams) {
        // Values from 100 up are rounded to a whole number. Smaller ones get one decimal in the
        // default locale, so 12.34 gives 12.3 and the separator may be a comma.
        if (grams >= 100.0) {
            return String.valueOf(DisplayFormat.roundToInt(grams));
        }
        return String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(grams)}, 1));
    }

    public static int percentOfCalories(double grams, double kcalPerGram, int kcalTarget) {
        // Reverses gramsForPercent and clamps to 0..100: 150 g at 4 kcal per gram against 2000
        // kcal gives 30. A non-positive target or non-positive grams gives 0.
        if (kcalTarget > 0 && !(grams <= 0.0)) {
            return RangeHelpers.coerceIn(DisplayFormat.roundToInt(grams * kcalPerGram / kcalTarget * 100.0), 0, 100);
        }
        return 0;
    }
}
