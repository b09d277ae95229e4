package C1

import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/** Reads the schema of [tableName] from [database]. */
fun TableInfo.Companion.a(database: SupportSQLiteDatabase, tableName: String): TableInfo =
    read(database, tableName)
