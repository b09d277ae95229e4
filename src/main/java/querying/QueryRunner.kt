package querying

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's `DBUtil.query` under the name the generated query callables call it by. */
object QueryRunner {
    /**
     * The trailing null gives no cancellation signal, so the query cannot be cancelled.
     */
    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        androidx.room.util.query(database, query, maybeCopy, null)
}
