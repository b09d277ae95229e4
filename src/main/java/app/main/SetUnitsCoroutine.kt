package app.main

import kotlinx.coroutines.CoroutineScope

/**
 * Stores the chosen units system.
 */
class SetUnitsCoroutine(
    val viewModel: SignInViewModel,
    val units: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.container.saveUnits(units)
    }
}
