package app.goal;

import coroutines.Continuation;

import app.units.NutrientTotals;

import java.time.LocalDate;

/**
 * Holds the state of summarizeDay while it is suspended.
 */
public final class LocalDateContinuation
extends Continuation {
    public NutrientTotals totals;
    public LocalDate date;
    public Object result;
    public int label;
    public final DailyNutritionRepository repository;

    public LocalDateContinuation(DailyNutritionRepository dailyNutritionRepository, Continuation continuation) {
        this.repository = dailyNutritionRepository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, so summarizeDay continues from the
        // saved label and not from a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.repository.summarizeDay(null, null, this);
    }
}
