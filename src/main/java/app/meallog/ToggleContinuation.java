package app.meallog;

public final class ToggleContinuation extends k3.c_2 {
    public final MealLogViewModel viewModel;
    public MealLogViewModel owner;
    public Object toggled;
    public int label;

    public ToggleContinuation(MealLogViewModel viewModel, k3.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object m(Object result) {
        this.toggled = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        return MealLogViewModel.submitMealEntry(this.viewModel, null, false, null, null, this);
    }
}
