package app.data.meal

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the preferences store; the edit lambdas read the first three as static fields. */
object PreferenceKeys {
    /** Set once onboarding is completed or skipped. */
    @JvmField
    val onboardingDoneKey: Preferences.Key<Boolean> = booleanPreferencesKey("onboarding_done")

    /** The theme mode's name. */
    @JvmField
    val themeModeKey: Preferences.Key<String> = stringPreferencesKey("theme_mode")

    /** The units system, e.g. "metric". */
    @JvmField
    val unitsKey: Preferences.Key<String> = stringPreferencesKey("units")

    val primaryGoalKey = stringPreferencesKey("primary_goal")
    val userIdKey = stringPreferencesKey("user_id")
    val displayNameKey = stringPreferencesKey("display_name")
    val sessionTokenKey = stringPreferencesKey("session_token")
    /**
     * The key names are the identifiers stored on disk. Renaming one leaves values saved under the
     * old name unread.
     */
    val devStubKey = booleanPreferencesKey("dev_stub")

    /** The last health check's lines, joined by newlines. */
    val healthLinesKey = stringPreferencesKey("health_lines")
    val lastCheckedKey = longPreferencesKey("health_checked_at")
    val degradedNoticeKey = stringPreferencesKey("degraded_notice")
}
