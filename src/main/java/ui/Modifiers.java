package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Modifier materialising (as {@link W.a_2}) and chaining. */
public final class Modifiers {
    private Modifiers() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return W.a_2.d(composer, modifier);
    }

    /** {@code first.then(second)}. */
    public static Modifier with(Modifier first, Modifier second) {
        return first.then(second);
    }
}
