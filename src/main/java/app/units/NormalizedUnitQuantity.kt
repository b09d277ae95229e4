/*
 * Pairs a canonical unit token with its quantity, as returned by UnitNormalizer.normalize.
 */
package app.units

data class NormalizedUnitQuantity(
    val unit: String,
    val quantity: Double
)
