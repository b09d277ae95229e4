/*
 * Renders the settings screen for a navigation destination, forwarding the app UI state, the goal
 * repository and the five settings callbacks it holds, together with the caller's composer.
 * NavHostContent creates it for the Settings route, so the callbacks given there are the ones the
 * screen fires.
 */
package app.main

import app.goal.DailyNutritionRepository
import app.ui.SettingsScreen
import androidx.compose.runtime.Composer

class ComposableRouteWithArgs(
    private val uiState: AppUiState,
    private val goalRepository: DailyNutritionRepository,
    private val onSetThemeMode: (Any) -> Unit,
    private val onSetUnits: (Any) -> Unit,
    private val onSignOut: () -> Unit,
    private val onDeleteAccount: () -> Unit,
    private val onCheckApiHealth: () -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override operator fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        SettingsScreen(
            uiState,
            goalRepository,
            onSetThemeMode,
            onSetUnits,
            onSignOut,
            onDeleteAccount,
            onCheckApiHealth,
            null,
            (composer) as Composer,
            0,
        )
    }
}
