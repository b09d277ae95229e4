package G1

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

/** Compiles [sql] to a statement. */
fun SupportSQLiteDatabase.f(sql: String): SupportSQLiteStatement = compileStatement(sql)

/** Runs [sql]. */
fun SupportSQLiteDatabase.h(sql: String) = execSQL(sql)

/** Runs [sql] with [bindArgs]. */
fun SupportSQLiteDatabase.i(sql: String, bindArgs: Array<out Any?>) = execSQL(sql, bindArgs)

/** Queries [query]. */
fun SupportSQLiteDatabase.n(query: SupportSQLiteQuery): Cursor = query(query)

/** Queries [sql]. */
fun SupportSQLiteDatabase.q(sql: String): Cursor = query(sql)
