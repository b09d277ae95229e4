package app.preferences

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.auth.AuthSession
import app.data.meal.FlagSaveContinuation
import app.data.meal.HealthApiClient
import app.data.meal.UnitsSaveContinuation
import app.data.meal.ThemeModeSaveContinuation
import app.data.meal.PreferenceKeys
import app.data.meal.dataStore
import repository.DatabaseRepository
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ui.theme.ThemeMode

/**
 * The app's stored state on DataStore: the signed-in session, onboarding, theme, units and the
 * last health check. The app container of the sign-in screen.
 */
class UserPreferences(val context: Context) {
    /**
     * All reads and edits go through this one store, so every edit is seen by state.
     */
    private val store = context.dataStore

    /** Set by the sync manager built with these preferences; it empties the tables on a wipe. */
    var databaseRepository: DatabaseRepository? = null

    /**
     * The stored state, read at once and kept current; an unreadable store counts as empty.
     */
    val state: StateFlow<AppState> = store.data
        .catch { if (it is IOException) emit(emptyPreferences()) else throw it }
        .map(::toAppState)
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.IO), SharingStarted.Eagerly, AppState())

    /** Its refresh token is the stored session's token, revoked at sign-out. */
    val healthClient = HealthApiClient { state.value.session?.sessionToken }

    /** The stored session's token, read from the store itself; null when signed out or a stub. */
    suspend fun sessionToken(): String? = store.data.first()[PreferenceKeys.sessionTokenKey]

    /**
     * All four session fields change in one edit, so state never sees a partial session.
     */
    suspend fun saveSession(session: AuthSession) {
        store.edit {
            it[PreferenceKeys.userIdKey] = session.userId
            it[PreferenceKeys.displayNameKey] = session.displayName
            it[PreferenceKeys.devStubKey] = session.isDevStub
            // A null token removes any token stored before it, so an old token cannot outlive its
            // session.
            if (session.sessionToken != null) {
                it[PreferenceKeys.sessionTokenKey] = session.sessionToken
            } else {
                it.remove(PreferenceKeys.sessionTokenKey)
            }
        }
    }

    /** Forgets the session; everything else stays. */
    suspend fun signOut() {
        // Removes the same four keys saveSession writes; goal, theme, units and health stay.
        store.edit {
            it.remove(PreferenceKeys.userIdKey)
            it.remove(PreferenceKeys.displayNameKey)
            it.remove(PreferenceKeys.devStubKey)
            it.remove(PreferenceKeys.sessionTokenKey)
        }
    }

    suspend fun saveThemeMode(themeMode: ThemeMode) {
        store.edit(ThemeModeSaveContinuation(themeMode, null).asEdit())
    }

    suspend fun saveUnits(units: String) {
        store.edit(UnitsSaveContinuation(units, null).asEdit())
    }

    /** Records the primary goal and units, then marks onboarding done. */
    suspend fun completeOnboarding(primaryGoal: String, units: String) {
        // Three separate edits: a failure after the first leaves the goal saved with onboarding
        // not done, and observers can see each step.
        store.edit { it[PreferenceKeys.primaryGoalKey] = primaryGoal }
        saveUnits(units)
        markOnboardingDone()
    }

    suspend fun markOnboardingDone() {
        store.edit(FlagSaveContinuation(2, null).asEdit())
    }

    /** Stores a health check's lines and time; a null [degradedNotice] clears the old one. */
    suspend fun saveHealth(lines: List<String>, checkedAtEpochMs: Long, degradedNotice: String?) {
        store.edit {
            // Joined by newlines and split back in toAppState; a line holding a newline comes back
            // as several, and an empty list reads back as one empty line.
            it[PreferenceKeys.healthLinesKey] = lines.joinToString("\n")
            it[PreferenceKeys.lastCheckedKey] = checkedAtEpochMs
            // A null notice removes the stored one, so an old notice never outlives the check that
            // set it.
            if (degradedNotice != null) {
                it[PreferenceKeys.degradedNoticeKey] = degradedNotice
            } else {
                it.remove(PreferenceKeys.degradedNoticeKey)
            }
        }
    }

    /** Empties the database's tables; nothing happens before a sync manager is built. */
    suspend fun clearTables() {
        // Does nothing while databaseRepository is null.
        databaseRepository?.runTask()
    }

    private fun toAppState(preferences: Preferences): AppState {
        val userId = preferences[PreferenceKeys.userIdKey]
        // A session exists only when a user id is stored; the other session keys alone give none.
        val session = if (userId == null) {
            null
        } else {
            // A missing display name falls back to the user id, and a missing stub flag to false.
            AuthSession(
                userId = userId,
                displayName = preferences[PreferenceKeys.displayNameKey] ?: userId,
                isDevStub = preferences[PreferenceKeys.devStubKey] ?: false,
                sessionToken = preferences[PreferenceKeys.sessionTokenKey],
            )
        }
        // Stored by name, so renaming a ThemeMode entry resets that user to System.
        val themeName = preferences[PreferenceKeys.themeModeKey]
        return AppState(
            session = session,
            onboardingDone = preferences[PreferenceKeys.onboardingDoneKey] ?: false,
            primaryGoal = preferences[PreferenceKeys.primaryGoalKey],
            // An unknown stored name falls back to the system setting.
            themeMode = ThemeMode.entries.firstOrNull { it.name == themeName } ?: ThemeMode.System,
            units = preferences[PreferenceKeys.unitsKey] ?: "metric",
            healthLines = preferences[PreferenceKeys.healthLinesKey]?.split("\n"),
            lastCheckedEpochMs = preferences[PreferenceKeys.lastCheckedKey],
            degradedNotice = preferences[PreferenceKeys.degradedNoticeKey],
        )
    }

    /** The edit lambdas are compiled suspend lambdas taking the MutablePreferences. */
    @Suppress("UNCHECKED_CAST")
    private fun Any.asEdit() = this as suspend (MutablePreferences) -> Unit
}
