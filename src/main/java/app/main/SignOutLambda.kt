/*
 * Signs the user out as a suspend step. It revokes the stored refresh token through the auth
 * client when one exists, then signs out the preference container. Last, it clears the error
 * fields in the view model's transient state.
 */
package app.main

import app.data.meal.HealthApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SignOutLambda(
    val viewModel: SignInViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val refreshToken = (viewModel.container.healthClient as HealthApiClient).refreshToken()
        if (refreshToken != null && refreshToken.isNotBlank()) {
            // Revoking is best effort; a failure does not stop the sign-out.
            runCatching { viewModel.authClient.logout(refreshToken) }
        }
        viewModel.container.signOut()
        viewModel.uiState.update { it.copy(errorMessage = null, errorDebugDetail = null, criticalError = null) }
    }
}
