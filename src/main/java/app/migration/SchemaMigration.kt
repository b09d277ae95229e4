package app.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One step of the diary schema's history, by kind: 0 moves diary_entries into meal logs and
 * items, 1 normalizes item names and units, any other value adds the goal snapshots. The SQL of
 * each kind runs in RoomOpenDelegate.onMigrate, which reads kind off the registered migrations.
 */
class SchemaMigration(startVersion: Int, endVersion: Int, @JvmField val kind: Int) : Migration(startVersion, endVersion) {
    /**
     * Does nothing by itself; the statements for this kind run where the registered migrations are
     * read.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
