/*
 * Hosts the settings screen. It gets the sign-in view model through a factory built from the
 * application's preferences and context, collects its UI state flow into Compose state, and wraps
 * the content in the app theme chosen by that state. A dismiss button for dialogs is defined
 * alongside.
 */
package app.ui.settings

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.main.AppUiState
import app.main.SignInViewModel
import app.main.SignInViewModelFactory
import ui.theme.AppTheme
import com.lanvarix.app.MainActivity
import com.lanvarix.app.LanvarixApplication

@Composable
fun SettingsScreenHost(app: LanvarixApplication, activity: MainActivity) {
    val context = activity.applicationContext
    // The view model is scoped to the current owner, so the factory is used only to create it the
    // first time. Later recompositions receive the same instance.
    val viewModel: SignInViewModel = viewModel(factory = SignInViewModelFactory(app.userPreferences, app.userPreferences, context))
    val uiState = viewModel.uiStateFlow.collectAsState()
    // The theme mode is read from the collected state, so changing it in the view model recomposes
    // the whole settings tree under the new theme.
    AppTheme.AppThemeContent(uiState.value.themeMode) {
        SettingsScreenContent(app, viewModel, uiState)
    }
}

// Dismiss button of a dialog; disabled while the app state is busy
@Composable
fun DismissDialogButton(uiState: AppUiState, dialogVisible: MutableState<Boolean>) {
    // Cancelling only hides the dialog; unlike the confirm button, no action runs.
    val onClick = remember { { dialogVisible.value = false } }
    TextButton(onClick = onClick, enabled = !uiState.busy) {
        Text("Cancel")
    }
}
