package app.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ui.theme.ThemeMode

/**
 * Stores the chosen theme mode. [completion] is the compiled form's argument (always null);
 * launch supplies its own.
 */
class SaveThemeCoroutine(
    val viewModel: SignInViewModel,
    val themeMode: ThemeMode,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.container.saveThemeMode(themeMode)
    }
}
