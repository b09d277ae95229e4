/*
 * Resumption frame that, when resumed, saves the value it was resumed with and re-enters the
 * stored source object's suspending call, passing itself as the continuation.
 */
package app.meallog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object data;
    public final B.c_2 source;
    public E3.U_2 result;
    public int label;

    public SuspendContinuation(B.c_2 source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saved before re-entry; the value is not otherwise used in this method.
        this.data = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.source.b(null, this);
    }
}
