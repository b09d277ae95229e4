package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the account on the backend, then signs out locally and wipes the local data. A refused
 * deletion keeps the session and shows the server's mapped message.
 */
class DeleteAccountCoroutine(
    val viewModel: SignInViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.runSignIn {
            // A dev stub session has no token and no backend account; it is only signed out.
            val sessionToken = viewModel.container.sessionToken()
            if (sessionToken != null) {
                withContext(Dispatchers.IO) { viewModel.authClient.deleteAccount(sessionToken) }
            }
            viewModel.container.signOut()
            // The account is gone: its meals and every stored preference go with it.
            viewModel.localDataWiper.clearTables()
            LocalDataWipeLambda(viewModel).invoke(scope)
        }
    }
}
