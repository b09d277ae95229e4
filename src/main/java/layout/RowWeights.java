package layout;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** The row scope of Row content and its weight modifier (RowScopeInstance is internal, reached from Java). */
public final class RowWeights {
    /**
     * The one shared scope instance; Row content receives the same one.
     */
    public static final RowScope INSTANCE = RowScopeInstance.INSTANCE;

    private RowWeights() {
    }

    /** {@code modifier.weight(weight)} in {@code scope}, filling the weighted space. */
    public static Modifier weight(RowScope scope, Modifier modifier, float weight) {
        // fill is always true, so the child takes its whole weighted share.
        return scope.weight(modifier, weight, true);
    }
}
