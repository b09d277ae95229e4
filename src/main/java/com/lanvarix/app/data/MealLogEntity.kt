package com.lanvarix.app.data

/**
 * A row of meal_logs: one logged meal, as the user described it.
 */
data class MealLogEntity(
    @JvmField val id: Long,
    @JvmField val createdAtEpochMs: Long,
    @JvmField val sourceText: String,
    @JvmField val hasPhoto: Boolean,
    @JvmField val source: String
)
