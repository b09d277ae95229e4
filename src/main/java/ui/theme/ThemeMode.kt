package ui.theme

/** Follow the system's night mode, or force light or dark colors. */
typealias ThemeMode = settings.SettingOption
