package app.goal;

import coroutines.Continuation;

/**
 * Holds the state of findGoalForDate while it is suspended.
 */
public final class EpochDayContinuation
extends Continuation {
    public Object savedValue;
    public long epochDay;
    public Object result;
    public int label;
    public final DailyNutritionRepository repository;

    public EpochDayContinuation(DailyNutritionRepository dailyNutritionRepository, Continuation continuation) {
        this.repository = dailyNutritionRepository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, and the null argument is replaced by the saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.repository.findGoalForDate(null, this);
    }
}
