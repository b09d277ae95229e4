package app.preferences

import app.auth.AuthSession
import ui.theme.ThemeMode

/**
 * Everything the preferences store holds, as one value; [session] is null while signed out.
 */
data class AppState(
    val session: AuthSession? = null,
    val onboardingDone: Boolean = false,
    val primaryGoal: String? = null,
    val themeMode: ThemeMode = ThemeMode.System,
    val units: String = "metric",
    val healthLines: List<String>? = null,
    val lastCheckedEpochMs: Long? = null,
    val degradedNotice: String? = null,
) {
    /**
     * Any stored session counts, a developer's stub included.
     */
    val signedIn: Boolean
        get() = session != null

    /** A developer's stub session sees the extended diagnostics. */
    val extendedDiagnostics: Boolean
        get() = session?.isDevStub == true
}
