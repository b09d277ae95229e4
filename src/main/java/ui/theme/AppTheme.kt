/*
 * Supplies the app's Material 3 light and dark color schemes and wraps content in MaterialTheme
 * with one of them, chosen by a ThemeMode. Light and Dark force their scheme, while System follows
 * the device's night-mode configuration.
 */
package ui.theme

import android.content.res.Configuration
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

object AppTheme {
    /**
     * Color roles not listed here keep the defaults from lightColorScheme, and likewise from
     * darkColorScheme for darkColors.
     */
    val lightColors: ColorScheme = lightColorScheme(
        primary = AppColors.primary,
        onPrimary = Color.White,
        primaryContainer = AppColors.primaryDark,
        onPrimaryContainer = AppColors.onSurface,
        secondary = Color(0xFF4A6FA5),
        background = AppColors.background,
        onBackground = AppColors.onSurface,
        surface = Color.White,
        onSurface = AppColors.onSurface
    )

    val darkColors: ColorScheme = darkColorScheme(
        primary = AppColors.primaryDark,
        onPrimary = AppColors.onSurface,
        primaryContainer = AppColors.primaryContainerDark,
        onPrimaryContainer = Color(0xFFD8F0E4),
        secondary = Color(0xFF9BB8E8),
        background = AppColors.backgroundDark,
        onBackground = Color(0xFFE8EDE9),
        surface = Color(0xFF1A221E),
        onSurface = Color(0xFFE8EDE9)
    )

    @Composable
    fun AppThemeContent(themeMode: ThemeMode, content: @Composable () -> Unit) {
        val darkTheme = when (themeMode) {
            // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so only
            // UI_MODE_NIGHT_YES gives dark, while NIGHT_NO and NIGHT_UNDEFINED give light. Reading
            // LocalConfiguration makes this recompute when the configuration changes.
            ThemeMode.System -> (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            ThemeMode.Light -> false
            ThemeMode.Dark -> true
        }

        MaterialTheme(
            colorScheme = if (darkTheme) darkColors else lightColors,
            content = content
        )
    }
}
