package A1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Writes a layout node's composite key hash (the body of Updater.set(hash, SetCompositeKeyHash)). */
public final class CompositeKeyHashSetter {
    private CompositeKeyHashSetter() {
    }

    /** Remembers {@code hash} and applies {@code hash2} to the current node through {@code set}. */
    public static void set(int hash, Composer composer, int hash2, Function2<ComposeUiNode, Integer, Unit> set) {
        composer.updateRememberedValue(hash);
        // The remembered slot keeps hash while set receives the current node and hash2, so the two
        // values need not be equal.
        composer.apply(hash2, set);
    }
}
