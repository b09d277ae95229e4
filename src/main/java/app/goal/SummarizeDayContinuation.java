/*
 * Coroutine frame for the repository's summarizeDay, keeping the date, a NutrientTotals value, the
 * last result and the resume label across suspension.
 */
package app.goal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.units.NutrientTotals;

import java.time.LocalDate;

public final class SummarizeDayContinuation
extends ContinuationImpl {
    public NutrientTotals totals;
    public LocalDate date;
    public Object result;
    public int label;
    public final DailyNutritionRepository repository;

    public SummarizeDayContinuation(DailyNutritionRepository dailyNutritionRepository, Continuation continuation) {
        super(continuation);
        this.repository = dailyNutritionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags a resumption; summarizeDay is then re-entered with
        // null arguments and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.summarizeDay(null, null, this);
    }
}
