package app.data.meal

import androidx.room.withTransaction
import app.units.NutrientTotals
import com.lanvarix.app.data.MealLogEntity
import com.lanvarix.app.data.MealLogItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * The meal diary: logged meals with their items, read by day or date range and written through
 * mealLogDao. Days run from midnight to midnight in the device zone.
 */
class MealRepository(val mealLogDao: MealLogDao) {
    /**
     * The zone is read once at construction, so a later zone change still splits days by the old
     * zone.
     */
    private val zoneId: ZoneId = ZoneId.systemDefault()

    /** The items of the day starting at dayStartEpochMs, in the order they were logged. */
    fun observeItemsForDay(dayStartEpochMs: Long): Flow<List<MealLogItemEntity>> {
        // The day is taken in the device zone, so any instant within the day selects the same day,
        // not only its midnight.
        val day = Instant.ofEpochMilli(dayStartEpochMs).atZone(zoneId).toLocalDate()
        // Logs come oldest first, so the items keep their logging order across logs.
        return logsBetween(day, day).map { logs -> logs.flatMap { it.items } }
    }

    fun observeTotalsForDay(dayStartEpochMs: Long): Flow<NutrientTotals> =
        observeItemsForDay(dayStartEpochMs).map { items -> totalsOf(items) }

    /** One digest per day from start to end that has logs; days without logs are left out. */
    fun observeDaySummaries(start: LocalDate, end: LocalDate): Flow<Map<LocalDate, DayDigest>> =
        logsBetween(start, end).map { logs ->
            logs.groupBy { dateOf(it.entry.createdAtEpochMs) }
                .mapValues { (_, dayLogs) -> DayDigest(dayLogs.size, totalsOf(dayLogs.flatMap { it.items })) }
        }

    fun totalsForRange(start: LocalDate, end: LocalDate): Flow<NutrientTotals> =
        logsBetween(start, end).map { logs -> totalsOf(logs.flatMap { it.items }) }

    /** The logs from the start of start to the end of end, oldest first, with their items. */
    fun logsBetween(start: LocalDate, end: LocalDate): Flow<List<MealLogDetails>> =
        mealLogDao.observeLogsBetween(startOf(start), startOf(end.plusDays(1)))

    /**
     * Stores an analysed meal as one log with its items. Only whether a photo was attached is
     * stored, not the image.
     */
    suspend fun save(
        displayText: String,
        isPhoto: Boolean,
        @Suppress("UNUSED_PARAMETER") imageUri: String?,
        items: List<MealItem>,
        createdAtEpochMillis: Long,
    ): Long = insertLog(displayText, isPhoto, "ai", createdAtEpochMillis, items.map { it.toEntity() })

    /** Stores foods typed in by hand as one log and returns its id. */
    suspend fun addEntries(
        rawText: String,
        isPhoto: Boolean,
        source: String,
        items: List<MealLogItemInput>,
        timestamp: Long,
    ): Long = insertLog(rawText, isPhoto, source, timestamp, items.map { it.toEntity() })

    /**
     * Gives the log its new text and replaces all its items; a log that no longer exists is left
     * alone.
     */
    suspend fun saveEntry(id: Long, text: String, items: List<MealItem>) {
        // The read, update, delete and insert share one transaction, so an observer never sees the
        // new text with the old or missing items.
        mealLogDao.database.withTransaction {
            // When the log is gone, return@withTransaction skips every write.
            val log = mealLogDao.findLogById(id) ?: return@withTransaction
            mealLogDao.updateLog(log.copy(sourceText = text))
            mealLogDao.deleteItemsOfLog(id)
            // The new items are stamped with this log's id in place of the 0 that toEntity gives
            // them.
            mealLogDao.insertItems(items.map { it.toEntity().copy(logId = id) })
        }
    }

    suspend fun deleteItem(id: Long) {
        mealLogDao.deleteItem(id)
    }

    /** Deletes the log and its items. */
    suspend fun deleteEntry(id: Long) {
        // Both deletes share one transaction. An id with no log or no items removes nothing and
        // does not fail.
        mealLogDao.database.withTransaction {
            mealLogDao.deleteItemsOfLog(id)
            mealLogDao.deleteLog(id)
        }
    }

    private suspend fun insertLog(
        text: String,
        hasPhoto: Boolean,
        source: String,
        createdAtEpochMs: Long,
        items: List<MealLogItemEntity>,
    ): Long = mealLogDao.database.withTransaction {
        // The log is inserted first because its items need the row id it returns as their logId.
        val logId = mealLogDao.insertLog(MealLogEntity(0, createdAtEpochMs, text, hasPhoto, source))
        mealLogDao.insertItems(items.map { it.copy(logId = logId) })
        logId
    }

    /**
     * A range from day D to day E queries from D's start up to, but not including, the start of
     * the day after E. atStartOfDay takes the first valid time on a daylight-saving gap day.
     */
    private fun startOf(date: LocalDate): Long = date.atStartOfDay(zoneId).toInstant().toEpochMilli()

    private fun dateOf(epochMs: Long): LocalDate = Instant.ofEpochMilli(epochMs).atZone(zoneId).toLocalDate()

    /**
     * An empty list sums to zero for every nutrient.
     */
    private fun totalsOf(items: List<MealLogItemEntity>): NutrientTotals = NutrientTotals(
        kcal = items.sumOf { it.kcal },
        protein = items.sumOf { it.proteinG },
        carbs = items.sumOf { it.carbsG },
        fat = items.sumOf { it.fatG },
    )

    private fun MealItem.toEntity(): MealLogItemEntity =
        MealLogItemEntity(0, 0, name, quantity, unit, grams, kcal, proteinG, carbsG, fatG, confidence)

    /**
     * Hand-typed foods have no grams or confidence, so both are stored as null.
     */
    private fun MealLogItemInput.toEntity(): MealLogItemEntity =
        MealLogItemEntity(0, 0, name, quantity, unit, null, kcal, proteinG, carbsG, fatG, null)
}
