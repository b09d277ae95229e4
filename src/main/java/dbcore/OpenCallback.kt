package dbcore

import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.RoomOpenDelegate
import app.meallog2.MultiHelper

/**
 * The open helper callback of the diary database (schema version 4): creation, the identity check
 * on open and the migrations run in [RoomOpenDelegate]'s type 0.
 */
class OpenCallback(configuration: DatabaseConfiguration, delegate: MultiHelper) : SupportSQLiteOpenHelper.Callback(4) {
    /**
     * The 4 passed to the superclass is the version the helper compares the file against before
     * choosing create, upgrade or downgrade.
     */
    private val openDelegate = RoomOpenDelegate(configuration, delegate)

    override fun onCreate(db: SupportSQLiteDatabase) {
        openDelegate.onCreate(db)
    }

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        openDelegate.onMigrate(db, oldVersion, newVersion)
    }

    override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Downgrades share onMigrate with upgrades; the delegate receives both versions and tells
        // the direction apart.
        openDelegate.onMigrate(db, oldVersion, newVersion)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        openDelegate.onOpen(db)
    }
}
