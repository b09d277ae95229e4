package app.main

import ui.theme.ThemeMode

/**
 * What the sign-in and settings screens show: the stored app state joined with the view model's
 * transient state.
 */
data class AppUiState(
    val signedIn: Boolean,
    val themeMode: ThemeMode,
    val healthLines: List<String>?,
    val lastCheckedEpochMs: Long?,
    val busy: Boolean,
    val errorMessage: String?,
    val criticalError: String?,
    val degradedNotice: String?,
    val extendedDiagnostics: Boolean,
    /** Onboarding was finished or skipped; the root shows the main tabs only then. */
    val onboardingDone: Boolean = false,
)
