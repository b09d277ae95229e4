/*
 * Performs one of three Room writes inside a transaction and returns Unit; type picks the write.
 * Type 0 updates one meal log item, type 1 inserts a list of items, and any other value inserts a
 * daily goal snapshot. Each branch acquires a statement from the DAO's adapter, binds the entity,
 * executes, and releases the statement in finally. The transaction is marked successful only after
 * execution returns, so any exception makes endTransaction roll back.
 */
package app.data.meal;

import app.goal.DailyGoalDao;

import com.lanvarix.app.data.MealLogItemEntity;
import com.lanvarix.app.data.LanvarixDatabase;
import com.lanvarix.app.data.LanvarixDatabase_Impl;
import com.lanvarix.app.data.goal.DailyGoalSnapshotEntity;

import core.KotlinUnit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DatabaseWriteCallable implements Callable {
    /**
     * Selects the branch in call: 0, 1, or any other value.
     */
    public final int type;
    /**
     * Holds a MealLogDao for types 0 and 1 and a DailyGoalDao otherwise; the cast in call is
     * unchecked, so a mismatch throws ClassCastException.
     */
    public final Object target;
    /**
     * Holds a MealLogItemEntity for type 0, an ArrayList of item entities for type 1, and a
     * DailyGoalSnapshotEntity otherwise.
     */
    public final Object argument;

    /**
     * The parameter order is target, type, argument, which differs from the order in which the
     * fields are declared.
     */
    public DatabaseWriteCallable(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                {
                    MealLogDao mealLogDao = (MealLogDao) this.target;
                    LanvarixDatabase lanvarixDatabase = (LanvarixDatabase_Impl) mealLogDao.database;
                    lanvarixDatabase.beginTransaction();
                    try {
                        MealLogUpdateAdapter adapter = mealLogDao.itemUpdateAdapter;
                        MealLogItemEntity item = (MealLogItemEntity) this.argument;
                        SupportSQLiteStatement statement = adapter.acquire();
                        try {
                            adapter.bind(statement, item);
                            // The affected-row count is discarded, so an item whose id matches no
                            // row changes nothing and the transaction still commits.
                            statement.executeUpdateDelete();
                        } finally {
                            // Releasing in finally gives the shared statement back to the adapter
                            // even when binding or execution throws.
                            adapter.release(statement);
                        }
                        lanvarixDatabase.setTransactionSuccessful();
                    } finally {
                        lanvarixDatabase.endTransaction();
                    }
                    return KotlinUnit.INSTANCE;
                }
            case 1:
                {
                    MealLogDao mealLogDao = (MealLogDao) this.target;
                    LanvarixDatabase lanvarixDatabase = (LanvarixDatabase_Impl) mealLogDao.database;
                    lanvarixDatabase.beginTransaction();
                    try {
                        MealLogInsertionAdapter adapter = mealLogDao.itemInsertAdapter;
                        ArrayList items = (ArrayList) this.argument;
                        // One statement is reused and rebound for every item. If item 3 of 5
                        // throws, the transaction was never marked successful, so items 1 and 2
                        // are rolled back too. An empty list inserts nothing and still commits.
                        SupportSQLiteStatement statement = adapter.acquire();
                        try {
                            for (Object item : items) {
                                adapter.bind(statement, item);
                                statement.executeInsert();
                            }
                        } finally {
                            adapter.release(statement);
                        }
                        lanvarixDatabase.setTransactionSuccessful();
                    } finally {
                        lanvarixDatabase.endTransaction();
                    }
                    return KotlinUnit.INSTANCE;
                }
            default:
                {
                    DailyGoalDao dailyGoalDao = (DailyGoalDao) this.target;
                    LanvarixDatabase lanvarixDatabase = (LanvarixDatabase_Impl) dailyGoalDao.database;
                    lanvarixDatabase.beginTransaction();
                    try {
                        // bind casts its object according to the type the adapter was built with,
                        // so this adapter must have been built for snapshots.
                        MealLogInsertionAdapter adapter = dailyGoalDao.insertionAdapter;
                        DailyGoalSnapshotEntity snapshot = (DailyGoalSnapshotEntity) this.argument;
                        SupportSQLiteStatement statement = adapter.acquire();
                        try {
                            adapter.bind(statement, snapshot);
                            statement.executeInsert();
                        } finally {
                            adapter.release(statement);
                        }
                        lanvarixDatabase.setTransactionSuccessful();
                    } finally {
                        lanvarixDatabase.endTransaction();
                    }
                    return KotlinUnit.INSTANCE;
                }
        }
    }
}
