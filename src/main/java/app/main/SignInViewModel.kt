/*
 * Holds sign-in state for the app. Transient flags such as busy and error text live in a
 * MutableStateFlow, and uiStateFlow merges them with the persisted state from container into one
 * AppUiState. runSignIn wraps any sign-in step so busy is set before it and cleared after, and
 * failures become error text instead of propagating. SignOutLambda and LocalDataWipeLambda use
 * this class's public container, authClient and uiState fields.
 */
package app.main

import app.api.AuthApi
import app.auth.CredentialSignInClient
import app.auth.SignInException
import app.preferences.UserPreferences
import app.data.meal.HealthApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.combine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.update
import ui.theme.ThemeMode

class SignInViewModel(
    val container: UserPreferences,
    val signInHelper: CredentialSignInClient,
    val healthClient: HealthApiClient,
    val authClient: AuthApi,
    val localDataWiper: UserPreferences,
) : ViewModel() {

    val uiState = MutableStateFlow(TransientUi())

    /**
     * An emission from either source rebuilds the whole AppUiState. WhileSubscribed(5_000) keeps
     * the combination running five seconds after the last collector leaves, so a brief gap between
     * collectors does not restart it.
     */
    val uiStateFlow: StateFlow<AppUiState> = combine(
        container.state,
        uiState,
    ) { appState, transient ->
        AppUiState(
            signedIn = appState.signedIn,
            themeMode = appState.themeMode,
            healthLines = appState.healthLines,
            lastCheckedEpochMs = appState.lastCheckedEpochMs,
            busy = transient.busy,
            errorMessage = transient.errorMessage,
            criticalError = transient.criticalError,
            degradedNotice = appState.degradedNotice,
            extendedDiagnostics = appState.extendedDiagnostics,
            onboardingDone = appState.onboardingDone,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        AppUiState(false, ThemeMode.System, null, null, false, null, null, null, false),
    )

    // Marks the UI busy while the block runs and turns any failure into an error message.
    suspend fun runSignIn(block: suspend () -> Unit) {
        // Errors from an earlier attempt are cleared before the block runs, so a retry never shows
        // stale text.
        uiState.update { it.copy(busy = true, errorMessage = null, errorDebugDetail = null) }
        try {
            block()
            uiState.update { it.copy(busy = false) }
        } catch (e: SignInException) {
            uiState.update {
                it.copy(
                    busy = false,
                    errorMessage = e.userMessage,
                    errorDebugDetail = e.debugDetail,
                )
            }
        } catch (e: Exception) {
            uiState.update {
                it.copy(
                    busy = false,
                    errorMessage = e.message ?: "Sign-in failed",
                    errorDebugDetail = "${e.javaClass.simpleName}: ${e.message ?: "(no message)"}",
                )
            }
        }
    }
}
