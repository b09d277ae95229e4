package app.data.meal

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Deletes by a single id bound as parameter 1, by kind: 0 a meal log, 1 the items of a log, any
 * other value one item.
 */
class MealLogIdStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `meal_logs` WHERE `id` = ?"
        // This matches logId, so one call removes every item of the log. Kind 2 matches the item's
        // own id instead.
        1 -> "DELETE FROM `meal_log_items` WHERE `logId` = ?"
        else -> "DELETE FROM `meal_log_items` WHERE `id` = ?"
    }
}
