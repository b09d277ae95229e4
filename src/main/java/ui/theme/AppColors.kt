package ui.theme

import androidx.compose.ui.graphics.Color

/** The brand colours the light and dark schemes of [AppTheme] are built from. */
object AppColors {
    /**
     * Light primary; the dark scheme takes primaryDark instead.
     */
    val primary = Color(0xFF2E7D5B)

    val primaryDark = Color(0xFF7FD1A8)

    val primaryContainerDark = Color(0xFF1F5A41)

    val onSurface = Color(0xFF1B2420)

    val background = Color(0xFFF5F8F6)

    val backgroundDark = Color(0xFF111714)
}
