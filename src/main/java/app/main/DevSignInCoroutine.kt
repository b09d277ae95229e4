package app.main

import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope

/**
 * Dev continue: signs in locally as a developer's stub session, without the backend.
 */
class DevSignInCoroutine(
    val viewModel: SignInViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.runSignIn {
            viewModel.container.saveSession(
                AuthSession(userId = "dev-stub", displayName = "Developer", isDevStub = true, sessionToken = null),
            )
        }
    }
}
