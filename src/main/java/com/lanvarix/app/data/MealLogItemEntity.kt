package com.lanvarix.app.data

/**
 * A row of meal_log_items: one food of a logged meal; logId is its meal_logs row.
 */
data class MealLogItemEntity(
    @JvmField val id: Long,
    @JvmField val logId: Long,
    @JvmField val name: String,
    @JvmField val quantity: Double,
    @JvmField val unit: String,
    @JvmField val grams: Double?,
    @JvmField val kcal: Int,
    @JvmField val proteinG: Double,
    @JvmField val carbsG: Double,
    @JvmField val fatG: Double,
    @JvmField val confidence: Double?
) {
    /** "2 pc", "1.5 cup": whole quantities print without decimals. */
    fun servingText(): String {
        // Whole values print without decimals: 2.0 gives "2 pc" and 1.5 gives "1.5 cup". NaN is
        // not whole and prints as "NaN".
        val amount = if (quantity % 1.0 == 0.0) quantity.toLong().toString() else quantity.toString()
        return "$amount $unit"
    }
}
