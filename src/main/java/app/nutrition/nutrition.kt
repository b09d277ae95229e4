package app.nutrition

import app.units.NormalizedUnitQuantity
import app.units.UnitNormalizer

/** The item name with its runs of whitespace collapsed, as the unit migration rewrites it. */
fun RetrieveResult(name: String): String = UnitNormalizer.collapseWhitespace(name)

/** The unit and quantity in their canonical form, as the unit migration rewrites them. */
fun RetrieveResult2(unit: String, quantity: Double): NormalizedUnitQuantity = UnitNormalizer.normalize(unit, quantity)
