package app.main

import kotlinx.coroutines.CoroutineScope
import ui.theme.ThemeMode

/**
 * Stores the chosen theme mode.
 */
class SaveThemeCoroutine(
    val viewModel: SignInViewModel,
    val themeMode: ThemeMode,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.container.saveThemeMode(themeMode)
    }
}
