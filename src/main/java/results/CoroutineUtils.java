package results;

import kotlin.ResultKt;

/** kotlin.ResultKt.throwOnFailure for the suspend lambdas (internal to Kotlin callers). */
public final class CoroutineUtils {
    private CoroutineUtils() {}

    /**
     * Throws the exception held by a failed Result; otherwise it returns.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
