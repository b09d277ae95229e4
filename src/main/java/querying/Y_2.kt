package querying

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/**
 * Room's column lookup under the name the generated query callables call it by. The merged
 * com.google.android.gms.internal.auth.Y_2 (SharedHelpers.kt) holds the same lookup but does not
 * compile yet.
 */
object Y_2 {
    /** The index of the column [name]; a missing column throws. */
    @JvmStatic
    fun F(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
