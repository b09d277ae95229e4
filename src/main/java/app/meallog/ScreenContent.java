/*
 * Keeps the editor state, the enabled flag and seven callbacks for one MealEditor.EditorContent
 * call, and invoke composes that editor again with them on the supplied Composer. The five
 * Function1 and two Function0 callbacks are matched by position, so their order in the
 * constructor, the fields and the call must stay aligned.
 */
package app.meallog;

import app.mealedit.MealEditor;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final MealBlockEditorState state;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final Function1 onEdit;
    public final Function1 onClose;
    public final Function0 onBack;
    public final Function0 onDone;
    public final int changed;

    public ScreenContent(MealBlockEditorState state, boolean enabled, Function1 onSelect, Function1 onDismiss, Function1 onConfirm, Function1 onEdit, Function1 onClose, Function0 onBack, Function0 onDone, int changed) {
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
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Only bit 0 is added to the stored mask, to force the call to run; the Integer passed in
        // is unboxed and discarded.
        int flags = K.ComposeRuntime.updateChangedFlags(this.changed | 1);
        MealEditor.EditorContent(this.state, this.enabled, this.onSelect, this.onDismiss, this.onConfirm, this.onEdit, this.onClose, this.onBack, this.onDone, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
