/*
 * Continuation for flow.h: on resume it stores the result in value, sets the top bit of label, and
 * calls h again with a null first argument and itself. What h returns is passed back directly.
 */
package app.meallog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public final D.I_2 flow;
    public Object value;
    public int label;

    public ObserveContinuation(D.I_2 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        return this.flow.h(null, this);
    }
}
