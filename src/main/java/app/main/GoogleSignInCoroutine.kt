package app.main

import app.auth.signIn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Google sign-in: runs Credential Manager and the backend exchange, then stores the session.
 * [completion] is the compiled form's argument (always null); launch supplies its own.
 */
class GoogleSignInCoroutine(
    val viewModel: SignInViewModel,
    completion: Continuation<Unit>?,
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
