/*
 * A single Room insertion adapter class serves three tables, chosen by type: 0 for meal_logs, 1
 * for meal_log_items, and any other value for daily_goal_snapshots. createQuery supplies the
 * INSERT text and bind fills its positional parameters from the matching entity, so each case in
 * the two switches must stay aligned column for column. Callers acquire a statement, call bind,
 * execute, and release the statement.
 */
package app.data.meal;

import androidx.room.EntityInsertionAdapter;

import com.lanvarix.app.data.MealLogEntity;
import com.lanvarix.app.data.MealLogItemEntity;
import com.lanvarix.app.data.LanvarixDatabase_Impl;
import com.lanvarix.app.data.goal.DailyGoalSnapshotEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MealLogInsertionAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Fixed at construction; createQuery and bind both switch on it, and bind casts its object to
     * match.
     */
    public final int type;

    public MealLogInsertionAdapter(LanvarixDatabase_Impl lanvarixDatabase_Impl, int i) {
        super(lanvarixDatabase_Impl);
        this.type = i;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns the key. An
                // entity with id 0 is therefore inserted as new, while one with id 7 is inserted
                // as 7 and aborts if that key already exists.
                return "INSERT OR ABORT INTO `meal_logs` (`id`,`createdAtEpochMs`,`sourceText`,`hasPhoto`,`source`) VALUES (nullif(?, 0),?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `meal_log_items` (`id`,`logId`,`name`,`quantity`,`unit`,`grams`,`kcal`,`proteinG`,`carbsG`,`fatG`,`confidence`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            default:
                // OR REPLACE means a uniqueness conflict replaces the existing row instead of
                // aborting the statement.
                return "INSERT OR REPLACE INTO `daily_goal_snapshots` (`effectiveDateEpochDay`,`kcalTarget`,`proteinPct`,`carbsPct`,`fatPct`,`savedAtEpochMs`) VALUES (?,?,?,?,?,?)";
        }
    }

    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.type) {
            case 0:
                MealLogEntity mealLogEntity = (MealLogEntity) obj;
                // Parameter 1 feeds the nullif above, so an id of 0 here requests a generated key.
                statement.bindLong(1, mealLogEntity.id);
                statement.bindLong(2, mealLogEntity.createdAtEpochMs);
                statement.bindString(3, mealLogEntity.sourceText);
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                statement.bindLong(4, mealLogEntity.hasPhoto ? 1L : 0L);
                statement.bindString(5, mealLogEntity.source);
                break;
            case 1:
                MealLogItemEntity mealLogItemEntity = (MealLogItemEntity) obj;
                statement.bindLong(1, mealLogItemEntity.id);
                statement.bindLong(2, mealLogItemEntity.logId);
                statement.bindString(3, mealLogItemEntity.name);
                statement.bindDouble(4, mealLogItemEntity.quantity);
                statement.bindString(5, mealLogItemEntity.unit);
                // grams and confidence are nullable boxed Doubles. null is bound as SQL NULL
                // because bindDouble takes a primitive, and unboxing null would throw.
                Double d = mealLogItemEntity.grams;
                if (d == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, d);
                }
                // kcal is an integer column, so it is bound with bindLong, not bindDouble.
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
                break;
            default:
                DailyGoalSnapshotEntity dailyGoalSnapshotEntity = (DailyGoalSnapshotEntity) obj;
                // All six snapshot values are bound as integers, in the column order of the INSERT
                // above.
                statement.bindLong(1, dailyGoalSnapshotEntity.effectiveDateEpochDay);
                statement.bindLong(2, dailyGoalSnapshotEntity.kcalTarget);
                statement.bindLong(3, dailyGoalSnapshotEntity.proteinPct);
                statement.bindLong(4, dailyGoalSnapshotEntity.carbsPct);
                statement.bindLong(5, dailyGoalSnapshotEntity.fatPct);
                statement.bindLong(6, dailyGoalSnapshotEntity.savedAtEpochMs);
                break;
        }
    }
}
