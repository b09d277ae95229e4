package androidx.compose.foundation

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.Modifier

/** The scroll modifier in compiled form, built from its parts: horizontalScroll or verticalScroll. */
fun scrollModifier(
    state: ScrollState,
    reverseScrolling: Boolean,
    flingBehavior: FlingBehavior?,
    isScrollable: Boolean,
    isVertical: Boolean,
): Modifier = if (isVertical) {
    // The positional order is state, enabled, fling, reverse, so isScrollable becomes the enabled
    // flag.
    Modifier.verticalScroll(state, isScrollable, flingBehavior, reverseScrolling)
} else {
    Modifier.horizontalScroll(state, isScrollable, flingBehavior, reverseScrolling)
}
