package app.meallog;

import app.mealedit.MealEditor;

/**
 * Restart lambda that re-invokes the editor with the same captured arguments when this scope is
 * recomposed; every field is passed through unchanged.
 */
public final class ScreenContent implements r3.e_2 {
    public final EditingBlock state;
    public final boolean enabled;
    public final r3.c_2 onSelect;
    public final r3.c_2 onDismiss;
    public final r3.c_2 onConfirm;
    public final r3.c_2 onEdit;
    public final r3.c_2 onClose;
    public final r3.a_2 onBack;
    public final r3.a_2 onDone;
    public final int changed;

    public ScreenContent(EditingBlock state, boolean enabled, r3.c_2 onSelect, r3.c_2 onDismiss, r3.c_2 onConfirm, r3.c_2 onEdit, r3.c_2 onClose, r3.a_2 onBack, r3.a_2 onDone, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onEdit = onEdit;
        this.onClose = onClose;
        this.onBack = onBack;
        this.onDone = onDone;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        K.p_2 composer = (K.p_2) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 is forced on before the flags are rebuilt, so the call is treated as a forced
        // update rather than a skip.
        int flags = K.d_2.W(this.changed | 1);
        // Argument order must match the signature of EditorContent exactly, with the composer and
        // flags last.
        MealEditor.EditorContent(this.state, this.enabled, this.onSelect, this.onDismiss, this.onConfirm, this.onEdit, this.onClose, this.onBack, this.onDone, composer, flags);
        return e3.o_2.a;
    }
}
