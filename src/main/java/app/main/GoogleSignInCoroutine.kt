package app.main

import app.auth.signIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Google sign-in: runs Credential Manager and the backend exchange, then stores the session.
 */
class GoogleSignInCoroutine(
    val viewModel: SignInViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.runSignIn {
            // The backend exchange is a blocking call, so the whole sign-in runs off the main
            // thread.
            val session = withContext(Dispatchers.IO) { signIn(viewModel.signInHelper) }
            viewModel.container.saveSession(session)
        }
    }
}
