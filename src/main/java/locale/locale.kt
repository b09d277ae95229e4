package locale

import androidx.compose.ui.text.intl.Locale

/** Compose text locales under the names of the merged resolveDefaults code. */
typealias LocaleItem = Locale

/** Locale(platformLocale), whose constructor is internal, through the language tag. */
fun LocaleItem(platformLocale: java.util.Locale): Locale = Locale(platformLocale.toLanguageTag())
