package app.main

import app.auth.AuthSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Dev continue: signs in locally as a developer's stub session, without the backend.
 * [completion] is the compiled form's argument (always null); launch supplies its own.
 */
class DevSignInCoroutine(
    val viewModel: SignInViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.runSignIn {
            viewModel.container.saveSession(
                AuthSession(userId = "dev-stub", displayName = "Developer", isDevStub = true, sessionToken = null),
            )
        }
    }
}
