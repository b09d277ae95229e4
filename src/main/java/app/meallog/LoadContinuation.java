/*
 * Continuation for MealLogViewModel.buildStatusByDay. On resume it stores the incoming result,
 * sets the top bit of label, and calls buildStatusByDay again with null arguments and itself. Any
 * state that method needs between suspensions therefore has to live in these public fields.
 */
package app.meallog;

import app.data.meal.DayDigest;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final MealLogViewModel host;
    public MealLogViewModel presenter;
    public LocalDate date;
    public DayDigest pendingRequest;
    public LocalDate selectedDate;
    public Map entriesByDate;
    public LinkedHashMap orderedEntries;
    public Object result;
    public int label;
    public LoadContinuation(MealLogViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.host = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        // Whatever buildStatusByDay returns, a suspension marker or a final value, goes straight
        // back to the caller.
        return MealLogViewModel.buildStatusByDay(this.host, null, null, null, this);
    }
}
