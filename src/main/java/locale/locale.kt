package locale

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList

/** Compose text locales under the names of the merged resolveDefaults code. */
typealias LocaleItem = Locale

typealias Locales = LocaleList
