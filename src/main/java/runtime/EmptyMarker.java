package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** structuralEqualityPolicy(), the default policy of mutableStateOf. */
public final class EmptyMarker {
    public static final SnapshotMutationPolicy<Object> INSTANCE = SnapshotStateKt.structuralEqualityPolicy();

    private EmptyMarker() {}
}
