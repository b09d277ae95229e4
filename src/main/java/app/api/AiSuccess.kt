/*
 * Successful AiResult holding the parsed meal items, their totals, the reported source and an
 * optional model name.
 */
package app.api

import app.data.meal.MealItem
import app.data.meal.MealTotals

data class AiSuccess(
    val items: ArrayList<MealItem>,
    val totals: MealTotals,
    val source: String,
    val model: String?,
) : AiResult() {
    override fun toString(): String =
        "Success(items=$items, totals=$totals, source=$source, model=$model)"
}
