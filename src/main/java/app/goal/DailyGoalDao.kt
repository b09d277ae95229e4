package app.goal

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.data.meal.DatabaseWriteCallable
import app.data.meal.MealLogInsertionAdapter
import com.lanvarix.app.data.goal.DailyGoalSnapshotEntity

/**
 * Room access to daily_goal_snapshots. LanvarixDatabase_Impl sets database and insertionAdapter
 * (MealLogInsertionAdapter kind 2, insert or replace) before handing the DAO out.
 */
class DailyGoalDao {
    /**
     * Calling any method before these are set throws UninitializedPropertyAccessException.
     */
    lateinit var database: RoomDatabase

    lateinit var insertionAdapter: MealLogInsertionAdapter

    /** Saves the snapshot; one saved earlier for the same day is replaced. */
    suspend fun upsert(snapshot: DailyGoalSnapshotEntity) {
        // Kind 2 selects the snapshot write. MealLogDao uses the same callable with kinds 0 and 1.
        CoroutinesRoom.execute(database, true, DatabaseWriteCallable(this, 2, snapshot))
    }

    /** The snapshot saved for exactly this day, or null. */
    suspend fun findGoalFromDate(epochDay: Long): DailyGoalSnapshotEntity? {
        // This matches only the exact epoch day, with no fallback to an earlier day.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `daily_goal_snapshots` WHERE `effectiveDateEpochDay` = ?", 1)
        query.bindLong(1, epochDay)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), DailyGoalSnapshotQuery(this, query, 0))
            as DailyGoalSnapshotEntity?
    }

    /** The snapshot of the latest day before this one, or null. */
    suspend fun findLatestGoalBefore(epochDay: Long): DailyGoalSnapshotEntity? {
        // The comparison is strict, so a snapshot for epochDay itself is excluded. With no earlier
        // snapshot the result is null.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM `daily_goal_snapshots` WHERE `effectiveDateEpochDay` < ? ORDER BY `effectiveDateEpochDay` DESC LIMIT 1",
            1,
        )
        query.bindLong(1, epochDay)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), DailyGoalSnapshotQuery(this, query, 1))
            as DailyGoalSnapshotEntity?
    }
}
