package dbcore

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

/**
 * Room's [InvalidationTracker] under the name the generated database class builds it by.
 */
class TableChangeTracker(
    database: RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tableNames: String,
) : InvalidationTracker(database, shadowTablesMap, viewTables, *tableNames)
