/*
 * Builds the Settings tab as one scrolling column: theme chips, a read-only units dropdown, a card
 * holding the goal pane, the API health results, and account buttons with a delete confirmation.
 * SettingsScreen lets callers outside a composable run SettingsTab with their own composer.
 * SettingsTab reads the theme, busy flag and health fields from AppUiState, but it reads the units
 * from the application's stored preferences. It gets a GoalViewModel through GoalViewModelFactory.
 * Choices go outward through the given callbacks, and the local state is limited to the scroll
 * position and whether the units menu and delete dialog are open. The file-wide opt-in covers the
 * experimental Material 3 dropdown APIs.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui

import android.app.Application
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.goal.DailyNutritionRepository
import app.goal2.GoalViewModel
import app.goal2.GoalViewModelFactory
import app.main.ActionRunner
import app.main.AppUiState
import app.main.ComposeContent
import app.ui.settings.ConfirmDialogButton
import app.ui.settings.DismissDialogButton
import com.lanvarix.app.LanvarixApplication
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import ui.theme.ThemeMode

/**
 * The Settings tab in compiled form, as [app.main.ComposableRouteWithArgs] calls it: theme, units,
 * the goal pane, the API health check, sign out and delete account. [modifier] null means none.
 */
@Suppress("UNCHECKED_CAST")
fun SettingsScreen(
    state: AppUiState,
    goalRepository: DailyNutritionRepository,
    onSetThemeMode: (Any) -> Unit,
    onSetUnits: (Any) -> Unit,
    onSignOut: () -> Unit,
    onDeleteAccount: () -> Unit,
    onCheckApiHealth: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    // The captured arguments reach SettingsTab unchanged, and the lambda is then called as a
    // function of the caller's composer and 1.
    val content: @Composable () -> Unit = {
        SettingsTab(
            state,
            goalRepository,
            onSetThemeMode,
            onSetUnits,
            onSignOut,
            onDeleteAccount,
            onCheckApiHealth,
            modifier ?: Modifier,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 1)
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun SettingsTab(
    state: AppUiState,
    goalRepository: DailyNutritionRepository,
    onSetThemeMode: (Any) -> Unit,
    onSetUnits: (Any) -> Unit,
    onSignOut: () -> Unit,
    onDeleteAccount: () -> Unit,
    onCheckApiHealth: () -> Unit,
    modifier: Modifier,
) {
    // The cast throws ClassCastException unless the application context is a LanvarixApplication,
    // which supplies userPreferences.
    val application = LocalContext.current.applicationContext as LanvarixApplication
    // The units are not part of the UI state: they are read from the stored app state.
    val units = application.userPreferences.state.collectAsState().value.units
    // viewModel returns the same GoalViewModel for the current owner across recompositions. The
    // factory only builds it the first time.
    val goalViewModel: GoalViewModel =
        viewModel(factory = GoalViewModelFactory(application as Application, goalRepository))
    // Both flags are remembered, so they survive recomposition but reset when this tab leaves the
    // composition.
    val unitsExpanded = remember { mutableStateOf(false) }
    val deleteDialogVisible = remember { mutableStateOf(false) }
    // verticalScroll comes before padding, so the 16 dp padding scrolls along with the content.
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Theme", style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // There is one chip per ThemeMode entry, selected when it equals state.themeMode.
            // Tapping passes the mode to onSetThemeMode even when it is already selected.
            for (mode in ThemeMode.entries) {
                FilterChip(
                    selected = state.themeMode == mode,
                    onClick = { onSetThemeMode(mode) },
                    label = { Text(mode.name) },
                )
            }
        }

        Text("Units", style = MaterialTheme.typography.titleMedium)
        // onExpandedChange opens and closes the menu from taps on the anchor field.
        ExposedDropdownMenuBox(
            expanded = unitsExpanded.value,
            onExpandedChange = { unitsExpanded.value = it },
        ) {
            // The field ignores edits. It only displays the stored units string and anchors the
            // menu.
            OutlinedTextField(
                value = units,
                onValueChange = {},
                readOnly = true,
                label = { Text("Default unit") },
                modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
            )
            // Kind 3 lists the known units; choosing one saves it and closes the menu.
            ExposedDropdownMenu(
                expanded = unitsExpanded.value,
                onDismissRequest = { unitsExpanded.value = false },
                content = ComposeContent(onSetUnits, 3, { expanded: Boolean -> unitsExpanded.value = expanded })
                    as @Composable ColumnScope.() -> Unit,
            )
        }

        // Kind 2 is the goal pane over the goal view model's state.
        Card(
            modifier = Modifier.fillMaxWidth(),
            content = ComposeContent(goalViewModel.getState(), 2, goalViewModel)
                as @Composable ColumnScope.() -> Unit,
        )

        Text("Backend", style = MaterialTheme.typography.titleMedium)
        // The button is disabled while state.busy is set, so it cannot be tapped during a running
        // action.
        Button(onClick = onCheckApiHealth, enabled = !state.busy) {
            Text("Check API")
        }
        // Each health line gets its own Text, and a null list shows nothing.
        state.healthLines?.forEach { line -> Text(line) }
        // lastCheckedEpochMs is shown as a short localized date and time in the device's default
        // zone.
        state.lastCheckedEpochMs?.let { checkedAt ->
            val time = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
                .format(Instant.ofEpochMilli(checkedAt).atZone(ZoneId.systemDefault()))
            Text("Last checked: $time", style = MaterialTheme.typography.bodySmall)
        }
        // The notice, the critical error and the error message each appear only when non-null, and
        // all three can show at once. The notice uses the tertiary colour and both errors use the
        // error colour.
        state.degradedNotice?.let { notice ->
            Text(notice, color = MaterialTheme.colorScheme.tertiary)
        }
        state.criticalError?.let { error ->
            Text(error, color = MaterialTheme.colorScheme.error)
        }
        state.errorMessage?.let { error ->
            Text(error, color = MaterialTheme.colorScheme.error)
        }

        Text("Account", style = MaterialTheme.typography.titleMedium)
        // Sign out is also disabled while busy.
        OutlinedButton(onClick = onSignOut, enabled = !state.busy) {
            Text("Sign out")
        }
        // This button only opens the confirmation. onDeleteAccount runs from the dialog's confirm
        // button.
        OutlinedButton(onClick = { deleteDialogVisible.value = true }, enabled = !state.busy) {
            Text("Delete account")
        }
    }
    // The dialog is composed outside the column. remember(state) rebuilds its dismiss handler
    // whenever state changes, so the handler sees the current busy flag.
    if (deleteDialogVisible.value) {
        // Kind 3 refuses to close the dialog while the app is busy.
        AlertDialog(
            onDismissRequest = remember(state) { ActionRunner(state, 3, deleteDialogVisible) },
            confirmButton = { ConfirmDialogButton(onDeleteAccount, deleteDialogVisible, state) },
            dismissButton = { DismissDialogButton(state, deleteDialogVisible) },
            title = { Text("Delete account?") },
            text = { Text("This deletes your account and every meal stored on this device.") },
        )
    }
}
