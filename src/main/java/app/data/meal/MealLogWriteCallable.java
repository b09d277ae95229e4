/*
 * Writes one MealLogEntity through MealLogDao inside a transaction. Type 0 rewrites the row with
 * the entity's id through the update adapter and returns Unit. Any other type inserts the entity
 * through the insertion adapter and returns the rowid as a Long. Both branches acquire a
 * statement, release it in finally, and mark the transaction successful only if execution did not
 * throw.
 */
package app.data.meal;

import com.lanvarix.app.data.MealLogEntity;
import com.lanvarix.app.data.LanvarixDatabase;
import com.lanvarix.app.data.LanvarixDatabase_Impl;

import core.KotlinUnit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class MealLogWriteCallable implements Callable {
    /**
     * 0 updates, and any other value inserts.
     */
    public final int type;
    public final MealLogDao dao;
    public final MealLogEntity entity;

    /**
     * The constructor order is dao, entity, type.
     */
    public MealLogWriteCallable(MealLogDao mealLogDao, MealLogEntity mealLogEntity, int i) {
        this.type = i;
        this.dao = mealLogDao;
        this.entity = mealLogEntity;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                {
                    MealLogDao mealLogDao = this.dao;
                    LanvarixDatabase lanvarixDatabase = (LanvarixDatabase_Impl) mealLogDao.database;
                    lanvarixDatabase.beginTransaction();
                    try {
                        MealLogUpdateAdapter adapter = mealLogDao.mealLogUpdateAdapter;
                        MealLogEntity mealLogEntity = this.entity;
                        SupportSQLiteStatement statement = adapter.acquire();
                        try {
                            adapter.bind(statement, mealLogEntity);
                            // The update count is discarded, so an entity whose id matches no row
                            // changes nothing and still commits.
                            statement.executeUpdateDelete();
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
                    MealLogDao mealLogDao = this.dao;
                    LanvarixDatabase lanvarixDatabase = (LanvarixDatabase_Impl) mealLogDao.database;
                    lanvarixDatabase.beginTransaction();
                    Long insertedId;
                    try {
                        MealLogInsertionAdapter adapter = mealLogDao.mealLogInsertAdapter;
                        MealLogEntity mealLogEntity = this.entity;
                        SupportSQLiteStatement statement = adapter.acquire();
                        long rowId;
                        try {
                            adapter.bind(statement, mealLogEntity);
                            // executeInsert yields the rowid of the row just inserted. With the
                            // nullif in the insert query, an id of 0 lets SQLite assign that
                            // rowid.
                            rowId = statement.executeInsert();
                        } finally {
                            adapter.release(statement);
                        }
                        // Boxed because call returns Object. It is returned only after
                        // endTransaction, so the caller never sees an id from a write that was
                        // rolled back.
                        insertedId = rowId;
                        lanvarixDatabase.setTransactionSuccessful();
                    } finally {
                        lanvarixDatabase.endTransaction();
                    }
                    return insertedId;
                }
        }
    }
}
