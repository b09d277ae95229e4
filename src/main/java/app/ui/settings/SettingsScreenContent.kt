/*
 * Connects the settings screen to the sign-in view model. It passes the current AppUiState
 * snapshot and the application's meal and goal repositories to SettingsScreen. Each user action
 * there is routed to a view-model method reference. A confirm button for dialogs is defined
 * alongside.
 */
package app.ui.settings

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.main.AppUiState
import app.main.SignInViewModel
import app.main.checkApiHealth
import app.main.completeOnboarding
import app.main.deleteAccount
import app.main.devContinue
import app.main.setThemeMode
import app.main.setUnits
import app.main.signInWithGoogle
import app.main.signOut
import app.main.skipOnboarding
import app.ui.screens.SettingsScreen
import com.lanvarix.app.LanvarixApplication

@Composable
fun SettingsScreenContent(app: LanvarixApplication, viewModel: SignInViewModel, uiState: State<AppUiState>) {
    // Reading uiState.value during composition subscribes this composable to the state, so any new
    // AppUiState recomposes it and SettingsScreen gets the latest snapshot.
    val state = uiState.value
    SettingsScreen(
        state = state,
        mealLogRepository = app.mealRepository,
        goalRepository = app.goalRepository,
        onDevContinue = remember(viewModel) { viewModel::devContinue },
        onSignInWithGoogle = remember(viewModel) { viewModel::signInWithGoogle },
        onSignOut = remember(viewModel) { viewModel::signOut },
        onDeleteAccount = remember(viewModel) { viewModel::deleteAccount },
        onCompleteOnboarding = remember(viewModel) { viewModel::completeOnboarding },
        onSkipOnboarding = remember(viewModel) { viewModel::skipOnboarding },
        onSetThemeMode = remember(viewModel) { viewModel::setThemeMode },
        onSetUnits = remember(viewModel) { viewModel::setUnits },
        onCheckApiHealth = remember(viewModel) { viewModel::checkApiHealth }
    )
}

// Confirm button of a dialog; disabled while the app state is busy
@Composable
fun ConfirmDialogButton(onConfirm: () -> Unit, dialogVisible: MutableState<Boolean>, uiState: AppUiState) {
    // The callback is remembered with onConfirm as its key, so a new confirm action produces a new
    // click handler.
    val onClick = remember(onConfirm) {
        {
            // The dialog is hidden before onConfirm runs, so it is already closed by the time the
            // confirmed action starts.
            dialogVisible.value = false
            onConfirm()
        }
    }
    TextButton(onClick = onClick, enabled = !uiState.busy) {
        Text("Confirm")
    }
}
