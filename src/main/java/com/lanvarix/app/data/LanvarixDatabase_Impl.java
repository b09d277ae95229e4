/*
 * Room database implementation over the file lanvarix_diary.db, covering the tables meal_logs,
 * meal_log_items and daily_goal_snapshots. It builds the open helper with a callback backed by a
 * SchemaDelegate and gives the change tracker those three tables. It can wipe all three tables on
 * demand, and it lazily creates one shared instance each of the meal-log and daily-goal DAOs.
 * Neither DAO needs type converters, and there are no auto-migrations or migration specs.
 */
package com.lanvarix.app.data;

import androidx.room.DatabaseConfiguration;
import dbcore.OpenCallback;
import dbcore.TableChangeTracker;

import dbschema.SchemaDelegate;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.meal.MealLogDao;
import app.data.meal.MealLogInsertionAdapter;

import app.goal.DailyGoalDao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import sqliteframework.SqlOpenHelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LanvarixDatabase_Impl extends LanvarixDatabase {
    /**
     * Assigned only inside synchronized(this) in mealLogDao; volatile lets the unlocked first read
     * see a fully built instance.
     */
    public volatile MealLogDao _mealLogDao;
    public volatile DailyGoalDao _dailyGoalDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final OpenCallback _openCallback = new OpenCallback(config, new SchemaDelegate(this));
        final Context context = config.context;
        return new SqlOpenHelper(context, "lanvarix_diary.db", _openCallback);
    }

    @Override
    public final TableChangeTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views are registered, only the three named tables.
        return new TableChangeTracker(this, _shadowTablesMap, _viewTables, "meal_logs","meal_log_items","daily_goal_snapshots");
    }

    @Override
    public final void clearAllTables() {
        // assertNotMainThread rejects calls from the main thread, since the deletes and VACUUM
        // block.
        assertNotMainThread();
        final SupportSQLiteDatabase connection = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Deferring foreign-key checks until commit lets the tables be emptied in this order
            // even when rows reference one another.
            connection.execSQL("PRAGMA defer_foreign_keys = TRUE");
            connection.execSQL("DELETE FROM `meal_logs`");
            connection.execSQL("DELETE FROM `meal_log_items`");
            connection.execSQL("DELETE FROM `daily_goal_snapshots`");
            setTransactionSuccessful();
        } finally {
            // The finally block always ends the transaction; if a delete threw before
            // setTransactionSuccessful, endTransaction rolls everything back.
            endTransaction();
            // The cursor is closed at once because only the checkpoint's side effect, copying the
            // WAL into the main file, is wanted.
            connection.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!connection.inTransaction()) {
              connection.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO maps to an empty list, meaning it requires no type converters.
        _typeConvertersMap.put(MealLogDao.class, Collections.emptyList());
        _typeConvertersMap.put(DailyGoalDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecs) {
        final List migrations = new ArrayList<>();
        return migrations;
    }

    @Override
    public final MealLogDao mealLogDao() {
        if (_mealLogDao != null) {
          return _mealLogDao;
        } else {
          synchronized(this) {
            if(_mealLogDao == null) {
              _mealLogDao = new MealLogDao(this);
            }
            return _mealLogDao;
          }
        }
    }

    @Override
    public final DailyGoalDao dailyGoalDao() {
        if (_dailyGoalDao != null) {
          return _dailyGoalDao;
        } else {
          synchronized(this) {
            if(_dailyGoalDao == null) {
              final DailyGoalDao _dao = new DailyGoalDao();
              _dao.database = this;
              // The DAO's fields are set by hand, and _dailyGoalDao is assigned only after both
              // are set, so no thread sees a half-built DAO.
              _dao.insertionAdapter = new MealLogInsertionAdapter(this, 2);
              _dailyGoalDao = _dao;
            }
            return _dailyGoalDao;
          }
        }
    }
}
