/*
 * Runs a prepared Room query for MealLogDao and turns the cursor into entities; type chooses the
 * mapping. Types 0 and 1 read meal_logs rows inside a transaction, fetch the items of all those
 * logs in one batch through fetchItemsForLogs keyed by log id, and return an ArrayList of
 * MealLogDetails. Type 2 maps at most the first row to a MealLogItemEntity, and any other type
 * maps at most the first row to a MealLogEntity; both return null when the cursor is empty and
 * release the query in finally. Column positions are looked up by name, so the mapping does not
 * depend on column order in the SELECT.
 */
package app.data.meal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.collection.LongSparseArray;

import androidx.room.util.CursorUtil;
import com.lanvarix.app.data.MealLogEntity;
import com.lanvarix.app.data.MealLogItemEntity;
import com.lanvarix.app.data.LanvarixDatabase;
import com.lanvarix.app.data.LanvarixDatabase_Impl;

import querying.QueryRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MealLogQueryCallable implements Callable {
    /**
     * 0 and 1 give list results with items, 2 gives one item, and any other value gives one log.
     */
    public final int type;
    public final MealLogDao dao;
    /**
     * The single-row branches release this query after one call, so an instance of those types
     * should be called only once.
     */
    public final RoomSQLiteQuery query;

    /**
     * The constructor order is dao, query, type.
     */
    public MealLogQueryCallable(MealLogDao mealLogDao, RoomSQLiteQuery roomStatement, int i) {
        this.type = i;
        this.dao = mealLogDao;
        this.query = roomStatement;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                {
                    MealLogDao mealLogDao = this.dao;
                    LanvarixDatabase lanvarixDatabase = (LanvarixDatabase_Impl) mealLogDao.database;
                    // The logs and their items come from two separate reads, and the transaction
                    // keeps them consistent with each other.
                    lanvarixDatabase.beginTransaction();
                    ArrayList list;
                    try {
                        Cursor cursor = QueryRunner.query(lanvarixDatabase, this.query, true);
                        try {
                            // Each index is resolved by name once; a missing column throws before
                            // any row is read.
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtEpochMs");
                            int sourceTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceText");
                            int hasPhotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasPhoto");
                            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                            // First pass: one empty list per distinct log id. The containsKey
                            // check stops a repeated id from replacing a list that was already
                            // made.
                            LongSparseArray itemsByLogId = new LongSparseArray();
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(idIndex);
                                if (!itemsByLogId.containsKey(id)) {
                                    itemsByLogId.put(id, new ArrayList<>());
                                }
                            }
                            // Rewinds to before the first row so that the second pass sees every
                            // row again.
                            cursor.moveToPosition(-1);
                            // The map goes to the DAO so that it can fill the item lists in place
                            // before they are attached below.
                            mealLogDao.fetchItemsForLogs(itemsByLogId);
                            // Sized to the row count, so 3 log rows give capacity for 3 details.
                            list = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(idIndex);
                                long createdAt = cursor.getLong(createdAtIndex);
                                String sourceText = cursor.getString(sourceTextIndex);
                                // A stored 0 maps to false, and any other integer maps to true.
                                boolean hasPhoto = cursor.getInt(hasPhotoIndex) != 0;
                                String source = cursor.getString(sourceIndex);
                                MealLogEntity mealLogEntity = new MealLogEntity(id, createdAt, sourceText, hasPhoto, source);
                                // Fetches the list that the first pass prepared for this id, so a
                                // log with no fetched items carries that list rather than null.
                                ArrayList items = (ArrayList) itemsByLogId.get(cursor.getLong(idIndex));
                                list.add(new MealLogDetails(mealLogEntity, items));
                            }
                            // Reached only if mapping did not throw; otherwise the transaction
                            // rolls back.
                            lanvarixDatabase.setTransactionSuccessful();
                        } finally {
                            // The cursor is closed before the outer finally ends the transaction.
                            cursor.close();
                        }
                    } finally {
                        lanvarixDatabase.endTransaction();
                    }
                    return list;
                }
            // Identical to type 0; the two types differ only in the query each instance was built
            // with.
            case 1:
                {
                    MealLogDao mealLogDao = this.dao;
                    LanvarixDatabase lanvarixDatabase = (LanvarixDatabase_Impl) mealLogDao.database;
                    lanvarixDatabase.beginTransaction();
                    ArrayList list;
                    try {
                        Cursor cursor = QueryRunner.query(lanvarixDatabase, this.query, true);
                        try {
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtEpochMs");
                            int sourceTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceText");
                            int hasPhotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasPhoto");
                            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                            LongSparseArray itemsByLogId = new LongSparseArray();
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(idIndex);
                                if (!itemsByLogId.containsKey(id)) {
                                    itemsByLogId.put(id, new ArrayList<>());
                                }
                            }
                            cursor.moveToPosition(-1);
                            mealLogDao.fetchItemsForLogs(itemsByLogId);
                            list = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(idIndex);
                                long createdAt = cursor.getLong(createdAtIndex);
                                String sourceText = cursor.getString(sourceTextIndex);
                                boolean hasPhoto = cursor.getInt(hasPhotoIndex) != 0;
                                String source = cursor.getString(sourceIndex);
                                MealLogEntity mealLogEntity = new MealLogEntity(id, createdAt, sourceText, hasPhoto, source);
                                ArrayList items = (ArrayList) itemsByLogId.get(cursor.getLong(idIndex));
                                list.add(new MealLogDetails(mealLogEntity, items));
                            }
                            lanvarixDatabase.setTransactionSuccessful();
                        } finally {
                            cursor.close();
                        }
                    } finally {
                        lanvarixDatabase.endTransaction();
                    }
                    return list;
                }
            case 2:
                {
                    // No transaction is opened for this single-statement read.
                    LanvarixDatabase_Impl lanvarixDatabase = (LanvarixDatabase_Impl) this.dao.database;
                    RoomSQLiteQuery roomStatement = this.query;
                    Cursor cursor = QueryRunner.query(lanvarixDatabase, roomStatement, false);
                    Object result;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int logIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logId");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                        int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                        int gramsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grams");
                        int kcalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kcal");
                        int proteinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "proteinG");
                        int carbsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carbsG");
                        int fatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fatG");
                        int confidenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confidence");
                        // Only the first row is mapped; extra rows are ignored, and an empty
                        // cursor leaves the result null.
                        boolean moveToFirst = cursor.moveToFirst();
                        Double confidence = null;
                        result = null;
                        if (moveToFirst) {
                            long id = cursor.getLong(idIndex);
                            long logId = cursor.getLong(logIdIndex);
                            String name = cursor.getString(nameIndex);
                            double quantity = cursor.getDouble(quantityIndex);
                            String unit = cursor.getString(unitIndex);
                            // A NULL grams column becomes a null Double rather than 0.0, mirroring
                            // how the insertion adapter binds a null.
                            Double grams = cursor.isNull(gramsIndex) ? null : Double.valueOf(cursor.getDouble(gramsIndex));
                            int kcal = cursor.getInt(kcalIndex);
                            double proteinG = cursor.getDouble(proteinIndex);
                            double carbsG = cursor.getDouble(carbsIndex);
                            double fatG = cursor.getDouble(fatIndex);
                            // confidence stays null unless the column holds a value.
                            if (!cursor.isNull(confidenceIndex)) {
                                confidence = cursor.getDouble(confidenceIndex);
                                result = confidence;
                            }
                            result = new MealLogItemEntity(id, logId, name, quantity, unit, grams, kcal, proteinG, carbsG, fatG, confidence);
                        }
                    } finally {
                        cursor.close();
                        // The query goes back to Room's pool right after this single use.
                        roomStatement.release();
                    }
                    return result;
                }
            default:
                {
                    LanvarixDatabase_Impl lanvarixDatabase = (LanvarixDatabase_Impl) this.dao.database;
                    RoomSQLiteQuery roomStatement = this.query;
                    // Always false, so the check below reduces to nonzero means true: 1 gives true
                    // and 0 gives false.
                    boolean noPhoto = false;
                    Cursor cursor = QueryRunner.query(lanvarixDatabase, roomStatement, false);
                    MealLogEntity mealLogEntity;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtEpochMs");
                        int sourceTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceText");
                        int hasPhotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasPhoto");
                        int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                        // An empty result returns null instead of throwing.
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            long createdAt = cursor.getLong(createdAtIndex);
                            String sourceText = cursor.getString(sourceTextIndex);
                            boolean hasPhoto = cursor.getInt(hasPhotoIndex) != 0 ? true : noPhoto;
                            String source = cursor.getString(sourceIndex);
                            mealLogEntity = new MealLogEntity(id, createdAt, sourceText, hasPhoto, source);
                        } else {
                            mealLogEntity = null;
                        }
                    } finally {
                        cursor.close();
                        roomStatement.release();
                    }
                    return mealLogEntity;
                }
        }
    }

    // The list queries keep their statement for repeated calls and release it only here
    @Override
    public void finalize() throws Throwable {
        // For types 0 and 1 only the query is released. Other types released their query in call,
        // so only the superclass finalizer runs for them.
        switch (this.type) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
