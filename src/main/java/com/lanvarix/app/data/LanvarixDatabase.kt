package com.lanvarix.app.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.meal.MealLogDao
import app.goal.DailyGoalDao
import app.migration.SchemaMigration

/**
 * The meal diary database (lanvarix_diary.db, schema version 4): meal_logs, meal_log_items and
 * daily_goal_snapshots. LanvarixDatabase_Impl builds its open helper and DAOs.
 */
abstract class LanvarixDatabase : RoomDatabase() {
    abstract fun mealLogDao(): MealLogDao

    abstract fun dailyGoalDao(): DailyGoalDao

    /** The open SQLite database; RoomOpenDelegate sets it when the file opens. */
    var sqliteDatabase: SupportSQLiteDatabase?
        get() = mDatabase
        set(value) {
            // Writes RoomDatabase's own field, so Room's own calls see the same database.
            mDatabase = value
        }

    /** The callbacks given to the builder, which RoomOpenDelegate runs on create and open. */
    val callbacks: List<Callback>?
        get() = mCallbacks

    /** The invalidation tracker's start-up state, as RoomOpenDelegate starts tracking once the file is open. */
    val trackerStart: TrackerStart
        get() = TrackerStart(invalidationTracker)

    companion object {
        // Volatile, so the unlocked first read sees an instance fully built by another thread.
        @Volatile
        private var instance: LanvarixDatabase? = null

        /** The one database of the process, built on first use. */
        @JvmStatic
        fun getInstance(context: Context): LanvarixDatabase =
            instance ?: synchronized(this) {
                // Checked again under the lock so two first callers build one database.
                // applicationContext keeps the instance from holding an Activity. Each migration
                // covers one step, so files at versions 1 to 3 reach 4 in order.
                instance ?: Room.databaseBuilder(context.applicationContext, LanvarixDatabase::class.java, "lanvarix_diary.db")
                    .addMigrations(SchemaMigration(1, 2, 0), SchemaMigration(2, 3, 1), SchemaMigration(3, 4, 2))
                    .build()
                    .also { instance = it }
            }
    }
}
