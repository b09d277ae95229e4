package app.main

import app.goal.DailyNutritionRepository
import app.ui.SettingsScreen
import androidx.compose.runtime.Composer

class ComposableRouteWithArgs(
    private val signInRoute: AppUiState,
    private val repository: DailyNutritionRepository,
    private val onBack: (Any) -> Unit,
    private val onSignIn: (Any) -> Unit,
    private val onSignOut: () -> Unit,
    private val onLoad: () -> Unit,
    private val onError: () -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override operator fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        // The scope and back-stack entry are ignored; every setting and callback comes from the
        // fields.
        SettingsScreen(
            signInRoute,
            repository,
            onBack,
            onSignIn,
            onSignOut,
            onLoad,
            onError,
            null,
            (composer) as Composer,
            0,
        )
    }
}
