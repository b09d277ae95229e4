/*
 * Captures the arguments of one LogTabComposables.SummaryDialog call so that invoke can compose
 * that dialog again on a given Composer with the same summary, enabled flag, dismiss callback and
 * modifier.
 */
package app.meallog;

import app.goal.DailyNutritionSummary;
import app.screen.LogTabComposables;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    public final DailyNutritionSummary state;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final androidx.compose.ui.Modifier style;
    public final int changed;

    public DialogContent(DailyNutritionSummary state, boolean enabled, Function0 onDismiss, androidx.compose.ui.Modifier style, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Setting bit 0 marks this as a forced recomposition; the Integer passed to invoke is only
        // cast, never used.
        int flags = K.ComposeRuntime.updateChangedFlags(this.changed | 1);
        LogTabComposables.SummaryDialog(this.state, this.enabled, this.onDismiss, this.style, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
