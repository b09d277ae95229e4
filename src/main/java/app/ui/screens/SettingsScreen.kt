/*
 * Chooses one of three screens from the current state, in this order: the sign-in screen while
 * signed out, the onboarding scaffold until onboarding is done, then the main scaffold whose
 * bottom bar and navigation host share one nav controller. The state only flows down and every
 * callback is passed through untouched, so screen changes come from the caller updating the state.
 * The onboarding branch keeps its step and choices in saved state, while the main branch keeps the
 * controller, and reads the current back stack entry from it, to pick the selected tab.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.data.meal.MealRepository
import app.goal.DailyNutritionRepository
import app.main.AppUiState
import app.main.ComposeContent
import app.main.NavHostContent
import app.main.TopLevelRoute
import app.onboarding.NavButtons
import app.onboarding.PreferencesScreen
import com.google.android.gms.internal.auth.S_2
import com.lanvarix.app.BuildConfig
import ui.theme.ThemeMode

/**
 * The app's root: the sign-in screen while signed out, the onboarding pages until onboarding is
 * done or skipped, then the main scaffold with the Log, Stats and Settings tabs.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsScreen(
    state: AppUiState,
    mealLogRepository: MealRepository,
    goalRepository: DailyNutritionRepository,
    onDevContinue: () -> Unit,
    onSignInWithGoogle: () -> Unit,
    onSignOut: () -> Unit,
    onDeleteAccount: () -> Unit,
    onCompleteOnboarding: (String, String) -> Unit,
    onSkipOnboarding: () -> Unit,
    onSetThemeMode: (ThemeMode) -> Unit,
    onSetUnits: (String) -> Unit,
    onCheckApiHealth: () -> Unit,
) {
    // Sign-in is tested first, so a signed-out user never reaches onboarding or the tabs, whatever
    // the onboarding flag holds.
    when {
        // The sign-in screen is in compiled form: it gets this call's composer.
        !state.signedIn -> S_2.SignInScreen(
            state.busy,
            state.errorMessage,
            BuildConfig.GOOGLE_WEB_CLIENT_ID,
            onDevContinue,
            onSignInWithGoogle,
            currentComposer,
            0,
        )
        !state.onboardingDone -> {
            // Saved so the chosen step and options survive a configuration change.
            val step = rememberSaveable { mutableIntStateOf(0) }
            // The defaults are "Maintain" and "Metric"; the holders themselves, not their values,
            // go to PreferencesScreen, so edits made there persist here across recompositions.
            val primaryGoal = rememberSaveable { mutableStateOf("Maintain") }
            val units = rememberSaveable { mutableStateOf("Metric") }
            // The Skip action calls onSkipOnboarding directly, whichever step is showing; the
            // casts are unchecked, so the skip button and PreferencesScreen's result must already
            // have these composable lambda shapes.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text("Welcome") },
                        actions = {
                            TextButton(
                                onClick = onSkipOnboarding,
                                content = NavButtons.skipButton as @Composable RowScope.() -> Unit,
                            )
                        },
                    )
                },
                content = PreferencesScreen(step, primaryGoal, units, onCompleteOnboarding)
                    as @Composable (PaddingValues) -> Unit,
            )
        }
        else -> {
            // The one controller drives both the bar and the NavHost, so a tab tap and the shown
            // destination always change together.
            val navController = rememberNavController()
            // Reading this observed state recomposes the bar on every navigation; it is null
            // before the graph exists, which passes a null destination on.
            val backStackEntry by navController.currentBackStackEntryAsState()
            // The scaffold's padding goes to the NavHost so tab content clears the bar; the typed
            // theme and units callbacks are passed as (Any) -> Unit, which the erased types allow.
            Scaffold(
                bottomBar = {
                    // Kind 0 draws one navigation item per tab, selected by the current route.
                    NavigationBar(
                        content = ComposeContent(backStackEntry?.destination, 0, navController)
                            as @Composable RowScope.() -> Unit,
                    )
                },
            ) { padding ->
                NavHost(
                    navController = navController,
                    startDestination = TopLevelRoute.Log.route,
                    modifier = Modifier.padding(padding),
                    builder = NavHostContent(
                        mealLogRepository,
                        goalRepository,
                        state,
                        onSetThemeMode as (Any) -> Unit,
                        onSetUnits as (Any) -> Unit,
                        onSignOut,
                        onDeleteAccount,
                        onCheckApiHealth,
                    ),
                )
            }
        }
    }
}
