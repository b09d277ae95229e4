package W;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Modifier materialising for node-building code (materializeModifier is published internal API, reached from Java). */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    /** Resolves composed modifiers of {@code modifier} in the current composition. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        // Call this with the composer that is composing the node, since composed modifiers resolve
        // in that composition.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
