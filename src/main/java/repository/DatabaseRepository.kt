package repository

import android.content.Context
import app.data.meal.DatabaseCleanupContinuation
import app.preferences.UserPreferences
import com.lanvarix.app.data.LanvarixDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's sync manager: built once with the database and the preferences, it registers itself
 * on the preferences so a local data wipe can empty the tables.
 */
class DatabaseRepository(
    context: Context,
    @JvmField val database: LanvarixDatabase,
    preferences: UserPreferences,
) {
    /**
     * Runs on construction, so building a second instance replaces the one preferences holds.
     */
    init {
        preferences.databaseRepository = this
    }

    /** Empties every table of [database], off the main thread as Room requires. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runTask() {
        // The cast lets the continuation run as a plain suspend function. withContext returns only
        // after the cleanup finishes, and rethrows its failure.
        val cleanup = DatabaseCleanupContinuation(this, null) as suspend () -> Unit
        withContext(Dispatchers.IO) { cleanup() }
    }
}
