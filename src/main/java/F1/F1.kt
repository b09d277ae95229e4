package F1

import androidx.sqlite.db.SimpleSQLiteQuery

/** SupportSQLite's [SimpleSQLiteQuery], as the Room open delegate reads the identity hash with it. */
typealias a_2 = SimpleSQLiteQuery
