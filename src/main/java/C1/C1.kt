package C1

import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/** A column of a table schema. */
typealias a_2 = TableInfo.Column

/** A foreign key of a table schema. */
typealias b_2 = TableInfo.ForeignKey

/** An index of a table schema. */
typealias d_2 = TableInfo.Index

/** A table schema. */
typealias e_2 = TableInfo

/** Reads the schema of [tableName] from [database]. */
fun TableInfo.Companion.a(database: SupportSQLiteDatabase, tableName: String): TableInfo =
    read(database, tableName)
