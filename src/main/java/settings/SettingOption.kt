package settings

/**
 * The app's theme choice, stored by its name under the theme mode key (see ThemeModeSaveContinuation);
 * Kotlin code names it ui.theme.ThemeMode.
 */
enum class SettingOption {
    /**
     * Names are stored, so renaming a constant loses saved choices.
     */
    System,
    Light,
    Dark,
}
