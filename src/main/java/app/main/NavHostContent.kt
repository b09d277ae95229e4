/*
 * Registers three top-level destinations in a navigation graph. Log and Stats each get a
 * ComposableRoute, with kinds 0 and 1, and Settings gets a ComposableRouteWithArgs carrying the UI
 * state and settings callbacks. Each route object is wrapped by composableLambdaInstance under its
 * own fixed key and cast to the content type that composable() expects. Route strings come from
 * TopLevelRoute, so they match the ones the navigation bar navigates to.
 */
package app.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.data.meal.MealRepository
import app.goal.DailyNutritionRepository

class NavHostContent(
    private val mealRepository: MealRepository,
    private val goalRepository: DailyNutritionRepository,
    private val uiState: AppUiState,
    private val onSetThemeMode: (Any) -> Unit,
    private val onSetUnits: (Any) -> Unit,
    private val onSignOut: () -> Unit,
    private val onDeleteAccount: () -> Unit,
    private val onCheckApiHealth: () -> Unit,
) : Function1<NavGraphBuilder, Unit> {
    override operator fun invoke(builder: NavGraphBuilder) {
        // The kind value picks the screen inside ComposableRoute: 0 here renders LogScreen, and 1
        // below renders the reports screen.
        val logContent = ComposableRoute(
            mealRepository,
            goalRepository,
            0,
        )
        builder.composable(
            TopLevelRoute.Log.route,
            content = composableLambdaInstance(-366387298, true, logContent)
                .uncheckedAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(),
        )
        val statsContent = ComposableRoute(
            mealRepository,
            goalRepository,
            1,
        )
        builder.composable(
            TopLevelRoute.Stats.route,
            content = composableLambdaInstance(141875285, true, statsContent)
                .uncheckedAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(),
        )
        // Only the settings route needs the UI state and the five callbacks, so it uses the wider
        // route class and takes the goal repository but not the meal repository.
        val settingsContent = ComposableRouteWithArgs(
            uiState,
            goalRepository,
            onSetThemeMode,
            onSetUnits,
            onSignOut,
            onDeleteAccount,
            onCheckApiHealth,
        )
        builder.composable(
            TopLevelRoute.Settings.route,
            content = composableLambdaInstance(-369136874, true, settingsContent)
                .uncheckedAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(),
        )
    }
}
