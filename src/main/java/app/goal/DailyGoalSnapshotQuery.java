/*
 * Runs one prepared Room query against the DAO's database and turns its first row, if there is
 * one, into a DailyGoalSnapshotEntity. Both kind branches do identical work. They look up six
 * named columns, build the entity from the first row or return null on an empty result, then close
 * the cursor and release the statement. Every call releases the statement it holds, so each
 * instance supports a single run.
 */
package app.goal;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import com.lanvarix.app.data.LanvarixDatabase_Impl;
import com.lanvarix.app.data.goal.DailyGoalSnapshotEntity;

import dbutil.QueryRunner;

import java.util.concurrent.Callable;

public final class DailyGoalSnapshotQuery
implements Callable {
    /**
     * Chooses the branch in call: 0 takes the first case, and any other value takes the default
     * branch, which does the same work.
     */
    public final int kind;
    public final DailyGoalDao database;
    public final RoomSQLiteQuery query;

    public DailyGoalSnapshotQuery(DailyGoalDao dailyGoalDao, RoomSQLiteQuery roomStatement, int kind) {
        this.kind = kind;
        this.database = dailyGoalDao;
        this.query = roomStatement;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The cast requires the DAO's database to be the generated implementation class,
                // or a ClassCastException is thrown before any query runs.
                LanvarixDatabase_Impl db = (LanvarixDatabase_Impl) this.database.database;
                RoomSQLiteQuery statement = this.query;
                Cursor cursor = QueryRunner.query(db, statement, false);
                DailyGoalSnapshotEntity entity;
                try {
                    // getColumnIndexOrThrow fails when a column is missing from the result, so a
                    // schema mismatch throws here and the finally block still closes the cursor.
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "effectiveDateEpochDay");
                    int kcalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kcalTarget");
                    int proteinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "proteinPct");
                    int carbsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carbsPct");
                    int fatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fatPct");
                    int savedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "savedAtEpochMs");
                    // Only the first row is read; further rows are ignored, and an empty result
                    // gives null.
                    if (cursor.moveToFirst()) {
                        entity = new DailyGoalSnapshotEntity(cursor.getLong(dateIndex), cursor.getInt(kcalIndex), cursor.getInt(proteinIndex), cursor.getInt(carbsIndex), cursor.getInt(fatIndex), cursor.getLong(savedAtIndex));
                    } else {
                        entity = null;
                    }
                }
                finally {
                    // Runs on success and on exception, closing the cursor before the statement is
                    // released.
                    cursor.close();
                    statement.release();
                }
                return entity;
            }
            default: {
                LanvarixDatabase_Impl db = (LanvarixDatabase_Impl) this.database.database;
                RoomSQLiteQuery statement = this.query;
                Cursor cursor = QueryRunner.query(db, statement, false);
                DailyGoalSnapshotEntity entity;
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "effectiveDateEpochDay");
                    int kcalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kcalTarget");
                    int proteinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "proteinPct");
                    int carbsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carbsPct");
                    int fatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fatPct");
                    int savedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "savedAtEpochMs");
                    if (cursor.moveToFirst()) {
                        entity = new DailyGoalSnapshotEntity(cursor.getLong(dateIndex), cursor.getInt(kcalIndex), cursor.getInt(proteinIndex), cursor.getInt(carbsIndex), cursor.getInt(fatIndex), cursor.getLong(savedAtIndex));
                    } else {
                        entity = null;
                    }
                }
                finally {
                    cursor.close();
                    statement.release();
                }
                return entity;
            }
        }
    }
}
