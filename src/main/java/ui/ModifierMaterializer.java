package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Same as {@link W.a_2}: resolves composed modifiers in the current composition. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return W.a_2.d(composer, modifier);
    }
}
