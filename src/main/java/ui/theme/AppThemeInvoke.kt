package ui.theme

import androidx.compose.runtime.Composable

/** `AppTheme(themeMode = ...) { ... }`: the themed content in the chosen mode. */
@Composable
operator fun AppTheme.invoke(themeMode: ThemeMode, content: @Composable () -> Unit) {
    AppThemeContent(themeMode, content)
}
