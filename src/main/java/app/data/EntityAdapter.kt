package app.data

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Room's [SharedSQLiteStatement] under the name the generated insert and update adapters extend.
 */
abstract class EntityAdapter(database: RoomDatabase) : SharedSQLiteStatement(database)
