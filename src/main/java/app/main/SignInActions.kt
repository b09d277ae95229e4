package app.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.theme.ThemeMode

// The sign-in view model's actions, as the screens reference them. Each starts its work on the
// view model's scope and returns at once.

fun SignInViewModel.devContinue() {
    viewModelScope.launch(block = DevSignInCoroutine(this))
}

fun SignInViewModel.signInWithGoogle() {
    viewModelScope.launch(block = GoogleSignInCoroutine(this))
}

/** Runs on the IO dispatcher, since revoking the token is a blocking network call. */
fun SignInViewModel.signOut() {
    viewModelScope.launch(Dispatchers.IO, block = SignOutLambda(this))
}

fun SignInViewModel.deleteAccount() {
    viewModelScope.launch(block = DeleteAccountCoroutine(this))
}

/** Empties the meal tables, then every key of the preferences store (signing out too). */
fun SignInViewModel.wipeLocalData() {
    viewModelScope.launch {
        runSignIn {
            localDataWiper.clearTables()
            LocalDataWipeLambda(this@wipeLocalData).invoke(this)
        }
    }
}

fun SignInViewModel.checkApiHealth() {
    viewModelScope.launch(block = HealthCheckCoroutine(this))
}

fun SignInViewModel.setThemeMode(themeMode: ThemeMode) {
    viewModelScope.launch(block = SaveThemeCoroutine(this, themeMode))
}

fun SignInViewModel.setUnits(units: String) {
    viewModelScope.launch(block = SetUnitsCoroutine(this, units))
}

fun SignInViewModel.completeOnboarding(primaryGoal: String, units: String) {
    viewModelScope.launch { container.completeOnboarding(primaryGoal, units) }
}

/** Marks onboarding done without a goal; the units stay as they are. */
fun SignInViewModel.skipOnboarding() {
    viewModelScope.launch { container.markOnboardingDone() }
}
