/*
 * Coroutine frame for the repository's findGoalForDate, keeping an epoch day, a saved value, the
 * last result and the resume label across suspension.
 */
package app.goal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindGoalForDateContinuation
extends ContinuationImpl {
    public Object savedValue;
    public long epochDay;
    public Object result;
    public int label;
    public final DailyNutritionRepository repository;

    public FindGoalForDateContinuation(DailyNutritionRepository dailyNutritionRepository, Continuation continuation) {
        super(continuation);
        this.repository = dailyNutritionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags this as a resumption before the repository method is
        // re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.findGoalForDate(null, this);
    }
}
