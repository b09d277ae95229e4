package K;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose runtime functions that are internal to Kotlin callers but public on the JVM. */
final class RuntimeInternals {
    private RuntimeInternals() {}

    /**
     * These are package-private, so only K's Kotlin holder reaches them; other packages go through
     * ComposeRuntime.
     */
    static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    static void composeImmediateRuntimeError(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }
}
