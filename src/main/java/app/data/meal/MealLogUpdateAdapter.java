/*
 * One Room update adapter class serves two tables, chosen by type: 0 rewrites every column of a
 * meal_log_items row, and any other value rewrites every column of a meal_logs row. createQuery
 * gives the UPDATE text and bind fills it from the entity, matching the row by that entity's id.
 * The number of parameters bind sets must equal the query's placeholders: 12 for items and 6 for
 * logs.
 */
package app.data.meal;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.lanvarix.app.data.MealLogEntity;
import com.lanvarix.app.data.MealLogItemEntity;
import com.lanvarix.app.data.LanvarixDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MealLogUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Fixed at construction; createQuery and bind must agree on it, because bind casts its object
     * accordingly.
     */
    public final int type;

    public MealLogUpdateAdapter(LanvarixDatabase_Impl lanvarixDatabase_Impl, int i) {
        super(lanvarixDatabase_Impl);
        this.type = i;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // OR ABORT: a constraint violation aborts the statement and surfaces as an
                // exception to the caller.
                return "UPDATE OR ABORT `meal_log_items` SET `id` = ?,`logId` = ?,`name` = ?,`quantity` = ?,`unit` = ?,`grams` = ?,`kcal` = ?,`proteinG` = ?,`carbsG` = ?,`fatG` = ?,`confidence` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `meal_logs` SET `id` = ?,`createdAtEpochMs` = ?,`sourceText` = ?,`hasPhoto` = ?,`source` = ? WHERE `id` = ?";
        }
    }

    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.type) {
            case 0:
                MealLogItemEntity mealLogItemEntity = (MealLogItemEntity) obj;
                // The same value both sets id and selects the row, so this update never changes a
                // row's id.
                long j = mealLogItemEntity.id;
                statement.bindLong(1, j);
                statement.bindLong(2, mealLogItemEntity.logId);
                statement.bindString(3, mealLogItemEntity.name);
                statement.bindDouble(4, mealLogItemEntity.quantity);
                statement.bindString(5, mealLogItemEntity.unit);
                // A null grams or confidence is bound as SQL NULL, which clears the stored value.
                Double d = mealLogItemEntity.grams;
                if (d == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, d);
                }
                // kcal is bound as an integer and the gram amounts as doubles, matching the insert
                // adapter.
                statement.bindLong(7, mealLogItemEntity.kcal);
                statement.bindDouble(8, mealLogItemEntity.proteinG);
                statement.bindDouble(9, mealLogItemEntity.carbsG);
                statement.bindDouble(10, mealLogItemEntity.fatG);
                Double d2 = mealLogItemEntity.confidence;
                if (d2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, d2);
                }
                // The id is bound again for the WHERE clause
                statement.bindLong(12, j);
                break;
            default:
                MealLogEntity mealLogEntity = (MealLogEntity) obj;
                long j2 = mealLogEntity.id;
                statement.bindLong(1, j2);
                statement.bindLong(2, mealLogEntity.createdAtEpochMs);
                statement.bindString(3, mealLogEntity.sourceText);
                statement.bindLong(4, mealLogEntity.hasPhoto ? 1L : 0L);
                statement.bindString(5, mealLogEntity.source);
                // Parameter 6 is the WHERE id. With id 42, the row with id 42 is rewritten; if no
                // such row exists, nothing changes.
                statement.bindLong(6, j2);
                break;
        }
    }
}
