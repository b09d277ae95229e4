/*
 * Static wrappers that let Java code call Compose runtime functions, passing the composer
 * explicitly. Each call that takes changed flags passes 0.
 */
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Compose runtime functions of the compiled composables, in compiled form. */
public final class RuntimeFunctions {
    /**
     * No instances; only the static methods are used.
     */
    private RuntimeFunctions() {}

    /** LaunchedEffect(key, block). */
    public static void launchedEffect(Composer composer, Object key,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        // The coroutine block starts when this call enters the composition. It is cancelled and
        // restarted whenever key differs from the previous composition's key.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** mutableStateOf(value, policy). */
    public static <T> MutableState<T> mutableStateOf(T value, SnapshotMutationPolicy<T> policy) {
        // policy decides whether a newly written value counts as a change that notifies readers.
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** rememberUpdatedState(value). */
    public static <T> State<T> rememberUpdated(T value, Composer composer) {
        // The returned State is remembered at this call site, and each recomposition updates its
        // value to the latest value.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** Updater.set: applies block to the current node when value is new. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void update(Composer composer, Object value, Function2<?, ?, Unit> block) {
        // The raw cast lets a wildcard-typed block reach updateNode. The caller must match the
        // block's types to the node and the value, since nothing checks them.
        K.ComposeRuntime.updateNode(composer, value, (Function2) block);
    }
}
