/*
 * Continuation for MealLogViewModel.submitMealEntry: on resume it stores the result in toggled,
 * sets the top bit of label, and calls submitMealEntry again with null and false arguments and
 * itself, so state between suspensions lives in these fields.
 */
package app.meallog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {
    public final MealLogViewModel viewModel;
    public MealLogViewModel owner;
    public Object toggled;
    public int label;

    public ToggleContinuation(MealLogViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.toggled = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        return MealLogViewModel.submitMealEntry(this.viewModel, null, false, null, null, this);
    }
}
