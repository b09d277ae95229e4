/*
 * Bundles an entry count with a NutrientTotals value into one read-only data value.
 */
package app.data.meal

import app.units.NutrientTotals

data class DayDigest(val entryCount: Int, val totals: NutrientTotals)
