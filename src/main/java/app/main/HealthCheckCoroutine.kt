package app.main

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Checks the backend's health and stores its lines and time; an unreachable server is stored as
 * such and shown as a critical error.
 */
class HealthCheckCoroutine(
    val viewModel: SignInViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(busy = true, criticalError = null) }
        try {
            val report = withContext(Dispatchers.IO) { viewModel.healthClient.checkHealth() }
            viewModel.container.saveHealth(report.lines, System.currentTimeMillis(), report.degradedNotice)
            viewModel.uiState.update { it.copy(busy = false) }
        } catch (e: IOException) {
            viewModel.container.saveHealth(listOf("API: unreachable"), System.currentTimeMillis(), null)
            viewModel.uiState.update {
                it.copy(busy = false, criticalError = e.message ?: "The server could not be reached.")
            }
        }
    }
}
