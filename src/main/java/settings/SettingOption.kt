package settings

/**
 * The app's theme choice, stored by its name under the option key (see NameSyncContinuation);
 * Kotlin code names it ui.theme.ThemeMode.
 */
enum class SettingOption {
    System,
    Light,
    Dark,
}
