/*
 * Holds the state of a suspending SuspendTask.handle call. On resume it stores the result, flags
 * label, and calls handle again with itself and a null first argument, so that the method
 * continues from its saved label.
 */
package app.data.meal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import tasks.SuspendTask;

public final class TaskHandleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendTask task;

    public TaskHandleContinuation(SuspendTask task, Continuation continuation) {
        super(continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.task.handle(null, this);
    }
}
