package com.lanvarix.app

import androidx.compose.runtime.Composable
import ui.theme.AppTheme
import ui.theme.ThemeMode

/**
 * The app's outer theme, following the system's night mode until the saved theme mode is read;
 * the settings host then applies that mode inside it.
 */
@Composable
fun LanvarixTheme(content: @Composable () -> Unit) {
    // Fixed to ThemeMode.System; a saved mode is applied by an inner theme, not here.
    AppTheme.AppThemeContent(ThemeMode.System, content)
}
