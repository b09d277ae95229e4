package scroll

import androidx.compose.foundation.ScrollState

/** A scroll position holder. */
typealias ScrollPosition = ScrollState
