/*
 * Builds SignInViewModel instances for a ViewModelProvider. It passes in the two preference
 * objects it was given and three clients it creates once at construction, so every view model from
 * one factory shares the same clients.
 */
package app.main

import app.api.AuthApi
import app.auth.CredentialSignInClient
import app.preferences.UserPreferences
import app.data.meal.HealthApiClient
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SignInViewModelFactory(
    val container: UserPreferences,
    val localDataWiper: UserPreferences,
    context: Context,
) : ViewModelProvider.Factory {

    val signInHelper = CredentialSignInClient(context)
    val healthClient = HealthApiClient(18)
    val authClient = AuthApi()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts SignInViewModel itself or any supertype such as ViewModel. Every other
        // class reaches the exception below.
        if (modelClass.isAssignableFrom(SignInViewModel::class.java)) {
            return SignInViewModel(
                container = container,
                signInHelper = signInHelper,
                healthClient = healthClient,
                authClient = authClient,
                localDataWiper = localDataWiper,
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
