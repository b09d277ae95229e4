/*
 * Maps free-form unit text to one of eight canonical units and a quantity. The input is first
 * simplified, then checked against can and glass conversions to millilitres, then against each
 * canonical unit's aliases in list order. Text that matches nothing becomes pc.
 */
package app.units

import java.util.Locale

object UnitNormalizer {
    /**
     * Order decides the result, because normalize takes the first unit whose aliases match.
     */
    val units: List<String> = listOf("g", "ml", "pc", "slice", "cup", "tbsp", "tsp", "serving")

    val unitAliases: Map<String, List<String>> = mapOf(
        "g" to listOf("g", "gram", "grams", "gr", "gm"),
        "ml" to listOf("ml", "milliliter", "milliliters", "millilitre", "millilitres", "cc"),
        "pc" to listOf(
            "pc",
            "pcs",
            "piece",
            "pieces",
            "item",
            "items",
            "whole",
            "each",
            "egg",
            "eggs",
            "cookie",
            "cookies",
            "carrot",
            "carrots",
            "cucumber",
            "cucumbers",
            "banana",
            "bananas",
            "apple",
            "apples"
        ),
        "slice" to listOf("slice", "slices"),
        "cup" to listOf("cup", "cups"),
        "tbsp" to listOf("tbsp", "tablespoon", "tablespoons", "tbs"),
        "tsp" to listOf("tsp", "teaspoon", "teaspoons"),
        "serving" to listOf("serving", "servings", "portion", "portions", "bowl", "bowls", "plate", "plates")
    )

    /**
     * Trims the text and turns each whitespace run into one space, so "  2   cups " becomes "2
     * cups".
     */
    fun collapseWhitespace(raw: String): String {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) {
            return trimmed
        }
        return trimmed
            .split(Regex("""\s+"""))
            .joinToString(" ")
    }

    /**
     * Passes amount 1.0 and keeps only the unit, so "glass" yields "ml".
     */
    fun unitOf(rawUnit: String): String = normalize(rawUnit, 1.0).unit

    fun normalize(rawUnit: String, amount: Double): NormalizedUnitQuantity {
        // Zero, negative and NaN amounts all become 1.0, since each fails the > 0 test.
        val quantity = if (amount > 0) amount else 1.0
        val simplifiedUnit = simplifyUnit(rawUnit)

        // The quantity comes only from amount, never from numbers in the text. For example, ("3
        // cans", 2.0) simplifies to "cans" and gives 710 ml.
        return when (simplifiedUnit) {
            "can", "cans" -> NormalizedUnitQuantity(unit = "ml", quantity = quantity * 355)
            "glass", "glasses" -> NormalizedUnitQuantity(unit = "ml", quantity = quantity * 150)
            else -> {
                // Unmatched units such as "kg" fall back to "pc" with the quantity unchanged.
                val canonicalUnit = units.firstOrNull { unitToken ->
                    val aliases = unitAliases[unitToken] ?: listOf(unitToken)
                    // Aliases are simplified the same way as the input, so "Table-spoons" becomes
                    // "tablespoons" and matches tbsp.
                    aliases.any { simplifyUnit(it) == simplifiedUnit }
                } ?: "pc"
                NormalizedUnitQuantity(unit = canonicalUnit, quantity = quantity)
            }
        }
    }

    /**
     * Removes only a number at the very start, so " 1.5 Cups" becomes "cups", while "cup2" keeps
     * its digit.
     */
    fun simplifyUnit(raw: String): String {
        return raw
            .trim()
            .lowercase(Locale.ROOT)
            .replace(Regex("""^\d+(\.\d+)?\s*"""), "")
            .replace(Regex("""[^a-z0-9]"""), "")
    }
}
