package app.data.meal

import com.lanvarix.app.data.MealLogEntity
import com.lanvarix.app.data.MealLogItemEntity

/**
 * A meal log with its items.
 */
data class MealLogDetails(@JvmField val entry: MealLogEntity, val items: List<MealLogItemEntity>)
