package app.meallog;

public final class ObserveContinuation extends k3.c_2 {
    public final D.I_2 flow;
    public Object value;
    public int label;

    public ObserveContinuation(D.I_2 flow, i3.d_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object m(Object result) {
        this.value = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        // Re-enters h with a null first argument; the state it needs comes back through this
        // continuation and its label.
        return this.flow.h(null, this);
    }
}
