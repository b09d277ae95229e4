package locale

import androidx.compose.ui.text.intl.Locale

/** Locale(platformLocale), whose constructor is internal, through the language tag. */
fun LocaleItem(platformLocale: java.util.Locale): Locale = Locale(platformLocale.toLanguageTag())
