package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose runtime calls of the compiled composables: the node updater and SideEffect in compiled form. */
public final class ComposeEffects {
    private ComposeEffects() {}

    /** Updater.set: applies block to the current node when value is new. */
    public static <T, V> void setNodeValue(Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        // block runs on the first composition and after that only when value differs from the one
        // last set on this node.
        K.ComposeRuntime.updateNode(composer, value, block);
    }

    /** SideEffect(effect). */
    public static void sideEffect(Function0<Unit> effect, Composer composer) {
        // 0 passes no changed flags; the effect runs after every successful composition.
        EffectsKt.SideEffect(effect, composer, 0);
    }
}
