package S;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda in compiled form: a tracked composable lambda remembered at the call site. */
public final class RememberedComposableLambdas {
    private RememberedComposableLambdas() {}

    /**
     * The tracked flag is always true here; only key, block and the composer vary between calls.
     */
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        // 54: the key and the tracked flag are static arguments.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
