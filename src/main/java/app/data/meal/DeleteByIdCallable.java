/*
 * Deletes by a single id through one of three shared Room statements of MealLogDao, chosen by
 * type: 0 uses deleteMealLogStatement, 1 uses deleteItemsOfLogStatement, and any other value uses
 * deleteItemStatement. Each branch binds the id as parameter 1, runs the delete inside a
 * transaction, and returns Unit. Unlike the adapter-based writers, each branch acquires and binds
 * the statement before the transaction begins and releases it after the transaction ends.
 */
package app.data.meal;

import androidx.room.SharedSQLiteStatement;

import com.lanvarix.app.data.LanvarixDatabase;
import com.lanvarix.app.data.LanvarixDatabase_Impl;

import core.KotlinUnit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable implements Callable {
    public final int type;
    public final MealLogDao dao;
    /**
     * Bound as positional parameter 1 of whichever statement is chosen.
     */
    public final long id;

    /**
     * The constructor order is dao, id, type. type is stored as given, so any value other than 0
     * or 1 selects deleteItemStatement.
     */
    public DeleteByIdCallable(MealLogDao mealLogDao, long id, int i) {
        this.type = i;
        this.dao = mealLogDao;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                {
                    MealLogDao mealLogDao = this.dao;
                    SharedSQLiteStatement sharedStatement = mealLogDao.deleteMealLogStatement;
                    LanvarixDatabase lanvarixDatabase = (LanvarixDatabase_Impl) mealLogDao.database;
                    // SharedSQLiteStatement lends out one compiled statement that is reused across
                    // calls, and it must be returned through release, which the outer finally
                    // does.
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    statement.bindLong(1, this.id);
                    try {
                        lanvarixDatabase.beginTransaction();
                        try {
                            // The row count is discarded, so deleting an id that has no rows is
                            // not an error.
                            statement.executeUpdateDelete();
                            // This point is reached only if the delete did not throw; otherwise
                            // endTransaction rolls the delete back.
                            lanvarixDatabase.setTransactionSuccessful();
                        } finally {
                            lanvarixDatabase.endTransaction();
                        }
                    } finally {
                        // The statement is released after endTransaction, so it stays held for the
                        // whole transaction.
                        sharedStatement.release(statement);
                    }
                    return KotlinUnit.INSTANCE;
                }
            case 1:
                {
                    MealLogDao mealLogDao = this.dao;
                    // Same sequence as type 0 with a different shared statement; the SQL lives
                    // with the DAO.
                    SharedSQLiteStatement sharedStatement = mealLogDao.deleteItemsOfLogStatement;
                    LanvarixDatabase lanvarixDatabase = (LanvarixDatabase_Impl) mealLogDao.database;
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    statement.bindLong(1, this.id);
                    try {
                        lanvarixDatabase.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            lanvarixDatabase.setTransactionSuccessful();
                        } finally {
                            lanvarixDatabase.endTransaction();
                        }
                    } finally {
                        sharedStatement.release(statement);
                    }
                    return KotlinUnit.INSTANCE;
                }
            default:
                {
                    MealLogDao mealLogDao = this.dao;
                    // Same sequence again, using the third shared statement.
                    SharedSQLiteStatement sharedStatement = mealLogDao.deleteItemStatement;
                    LanvarixDatabase lanvarixDatabase = (LanvarixDatabase_Impl) mealLogDao.database;
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    statement.bindLong(1, this.id);
                    try {
                        lanvarixDatabase.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            lanvarixDatabase.setTransactionSuccessful();
                        } finally {
                            lanvarixDatabase.endTransaction();
                        }
                    } finally {
                        sharedStatement.release(statement);
                    }
                    return KotlinUnit.INSTANCE;
                }
        }
    }
}
