/*
 * Holds the state of a suspending DatabaseRepository method. On resume it stores the result, sets
 * the sign bit of label to signal a resumption, and hands itself back to runTask so that execution
 * continues from the saved label.
 */
package app.data.meal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import repository.DatabaseRepository;

public final class MealLogSaveContinuation extends ContinuationImpl {
    public DatabaseRepository savedRepository;
    public Object result;
    public int label;
    public final DatabaseRepository repository;

    public MealLogSaveContinuation(DatabaseRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.runTask(this);
    }
}
