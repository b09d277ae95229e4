/*
 * Runs each read and write on meal_logs and meal_log_items as a Room callable through
 * CoroutinesRoom. Writes pass true as the transaction flag, and one-shot reads pass false with a
 * cancellation signal. The fields hold the insertion and update adapters and the shared delete
 * statements, created once per DAO. Each callable receives this DAO and a number that selects its
 * variant. observeLogsBetween turns a date-range query into a Flow of logs with their items, and
 * fetchItemsForLogs fills a map from log id to item list using batched IN queries.
 */
package app.data.meal

import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import com.lanvarix.app.data.LanvarixDatabase_Impl
import com.lanvarix.app.data.MealLogEntity
import com.lanvarix.app.data.MealLogItemEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room access to meal_logs and meal_log_items. The adapters, id statements and callables of this
 * package are its method bodies; LanvarixDatabase_Impl creates one per database.
 */
class MealLogDao(database: LanvarixDatabase_Impl) {
    @JvmField
    val database: RoomDatabase = database

    @JvmField
    val mealLogInsertAdapter = MealLogInsertionAdapter(database, 0)

    @JvmField
    val itemInsertAdapter = MealLogInsertionAdapter(database, 1)

    /**
     * Here kind 0 is the item updater and kind 1 the log updater, the reverse of the insertion
     * adapters above.
     */
    @JvmField
    val itemUpdateAdapter = MealLogUpdateAdapter(database, 0)

    @JvmField
    val mealLogUpdateAdapter = MealLogUpdateAdapter(database, 1)

    /**
     * Kinds follow MealLogIdStatement: 0 deletes the log row with that id, 1 deletes every item
     * whose logId matches, and 2 falls to the else branch and deletes one item by id.
     */
    @JvmField
    val deleteMealLogStatement = MealLogIdStatement(database, 0)

    @JvmField
    val deleteItemsOfLogStatement = MealLogIdStatement(database, 1)

    @JvmField
    val deleteItemStatement = MealLogIdStatement(database, 2)

    /** Inserts the log and returns its row id; an id of 0 gets a new one. */
    suspend fun insertLog(log: MealLogEntity): Long =
        CoroutinesRoom.execute(database, true, MealLogWriteCallable(this, log, 1)) as Long

    /**
     * Uses variant 0 of the callable that insertLog runs as variant 1.
     */
    suspend fun updateLog(log: MealLogEntity) {
        CoroutinesRoom.execute(database, true, MealLogWriteCallable(this, log, 0))
    }

    /**
     * The list is copied into a new ArrayList, so later changes to the caller's list do not reach
     * the write.
     */
    suspend fun insertItems(items: List<MealLogItemEntity>) {
        CoroutinesRoom.execute(database, true, DatabaseWriteCallable(this, 1, ArrayList(items)))
    }

    suspend fun update(item: MealLogItemEntity) {
        CoroutinesRoom.execute(database, true, DatabaseWriteCallable(this, 0, item))
    }

    /**
     * The numbers 0, 1 and 2 follow the same numbering as the delete statement fields. Deleting a
     * log leaves its items in place, so MealRepository deletes the items first within one
     * transaction.
     */
    suspend fun deleteLog(id: Long) {
        CoroutinesRoom.execute(database, true, DeleteByIdCallable(this, id, 0))
    }

    suspend fun deleteItemsOfLog(logId: Long) {
        CoroutinesRoom.execute(database, true, DeleteByIdCallable(this, logId, 1))
    }

    suspend fun deleteItem(id: Long) {
        CoroutinesRoom.execute(database, true, DeleteByIdCallable(this, id, 2))
    }

    /**
     * The read runs outside a transaction with a cancellation signal, so cancelling the coroutine
     * can stop the query. It yields null when no row has the id.
     */
    suspend fun findItemById(id: Long): MealLogItemEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `meal_log_items` WHERE `id` = ?", 1)
        query.bindLong(1, id)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), MealLogQueryCallable(this, query, 2))
            as MealLogItemEntity?
    }

    suspend fun findLogById(id: Long): MealLogEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `meal_logs` WHERE `id` = ?", 1)
        query.bindLong(1, id)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), MealLogQueryCallable(this, query, 3))
            as MealLogEntity?
    }

    /**
     * The logs made from startEpochMs up to but not including endEpochMs, oldest first, with their
     * items; it emits again whenever either table changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeLogsBetween(startEpochMs: Long, endEpochMs: Long): Flow<List<MealLogDetails>> {
        // The range is half-open. MealRepository passes the start of the day after the end date,
        // so a single day D covers D at midnight up to, but not including, D+1 at midnight.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM `meal_logs` WHERE `createdAtEpochMs` >= ? AND `createdAtEpochMs` < ? ORDER BY `createdAtEpochMs` ASC",
            2,
        )
        query.bindLong(1, startEpochMs)
        query.bindLong(2, endEpochMs)
        // Passing true reads the logs and their items in one transaction. The table array makes
        // the Flow re-run its query whenever meal_log_items or meal_logs is invalidated.
        return CoroutinesRoom.createFlow(
            database,
            true,
            arrayOf("meal_log_items", "meal_logs"),
            MealLogQueryCallable(this, query, 0),
        ) as Flow<List<MealLogDetails>>
    }

    /**
     * Adds each item to the list held under its logId. The callers put one empty ArrayList per log
     * id in the map; ids are bound in chunks that stay under SQLite's parameter limit.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchItemsForLogs(itemsByLogId: LongSparseArray<*>) {
        // Assuming a limit of 999, 1,200 log ids give two queries: positions 0 to 998 bind 999
        // ids, and positions 999 to 1,199 bind 201.
        var chunkStart = 0
        while (chunkStart < itemsByLogId.size()) {
            val chunkEnd = minOf(chunkStart + RoomDatabase.MAX_BIND_PARAMETER_CNT, itemsByLogId.size())
            val builder = newStringBuilder()
            builder.append("SELECT `id`,`logId`,`name`,`quantity`,`unit`,`grams`,`kcal`,`proteinG`,`carbsG`,`fatG`,`confidence` FROM `meal_log_items` WHERE `logId` IN (")
            appendPlaceholders(builder, chunkEnd - chunkStart)
            builder.append(")")
            val statement = RoomSQLiteQuery.acquire(builder.toString(), chunkEnd - chunkStart)
            for (index in chunkStart until chunkEnd) {
                // SQLite bind indexes start at 1 within each chunk, while keyAt takes the position
                // in the whole map.
                statement.bindLong(index - chunkStart + 1, itemsByLogId.keyAt(index))
            }
            val cursor = query(database, statement, false, null)
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val logIdIndex = getColumnIndexOrThrow(cursor, "logId")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val quantityIndex = getColumnIndexOrThrow(cursor, "quantity")
                val unitIndex = getColumnIndexOrThrow(cursor, "unit")
                val gramsIndex = getColumnIndexOrThrow(cursor, "grams")
                val kcalIndex = getColumnIndexOrThrow(cursor, "kcal")
                val proteinIndex = getColumnIndexOrThrow(cursor, "proteinG")
                val carbsIndex = getColumnIndexOrThrow(cursor, "carbsG")
                val fatIndex = getColumnIndexOrThrow(cursor, "fatG")
                val confidenceIndex = getColumnIndexOrThrow(cursor, "confidence")
                // grams and confidence are checked with isNull first because getDouble cannot
                // return null. A row whose logId has no list in the map is dropped, because the
                // cast lookup gives null.
                while (cursor.moveToNext()) {
                    val item = MealLogItemEntity(
                        cursor.getLong(idIndex),
                        cursor.getLong(logIdIndex),
                        cursor.getString(nameIndex),
                        cursor.getDouble(quantityIndex),
                        cursor.getString(unitIndex),
                        if (cursor.isNull(gramsIndex)) null else cursor.getDouble(gramsIndex),
                        cursor.getInt(kcalIndex),
                        cursor.getDouble(proteinIndex),
                        cursor.getDouble(carbsIndex),
                        cursor.getDouble(fatIndex),
                        if (cursor.isNull(confidenceIndex)) null else cursor.getDouble(confidenceIndex),
                    )
                    (itemsByLogId.get(item.logId) as ArrayList<MealLogItemEntity>?)?.add(item)
                }
            } finally {
                // The cursor is closed and the pooled statement released even when mapping a row
                // throws.
                cursor.close()
                statement.release()
            }
            chunkStart = chunkEnd
        }
    }
}
