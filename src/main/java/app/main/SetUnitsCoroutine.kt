package app.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the chosen units system. [completion] is the compiled form's argument (always null);
 * launch supplies its own.
 */
class SetUnitsCoroutine(
    val viewModel: SignInViewModel,
    val units: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.container.saveUnits(units)
    }
}
