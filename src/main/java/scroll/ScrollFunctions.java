package scroll;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Scroll state and vertical scrolling, calling the compiled library functions. */
public final class ScrollFunctions {
    private ScrollFunctions() {
    }

    /** rememberScrollState() with its default initial value. */
    public static ScrollState rememberScroll(Composer composer) {
        // Passes initial 0 with changed 0 and default mask 1, so the library uses its default
        // initial value.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** modifier.verticalScroll(state) with the library's defaults. */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        // Positional: enabled true, null fling behavior for the default, reverseScrolling false.
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }
}
