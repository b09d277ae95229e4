/*
 * Stores the arguments of one LogTabComposables.MeasurementRow call and replays them when invoked
 * with a Composer.
 */
package app.meallog;

import app.screen.LogTabComposables;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class MeasuredContent implements Function2 {
    public final double max;
    public final double min;
    public final float spacing;
    public final int changed;
    public final double step;
    public final String unitLabel;

    /**
     * The parameter order here (unit label, min, max, spacing, step) differs from the field
     * declaration order; invoke follows this constructor order.
     */
    public MeasuredContent(String unitLabel, double min, double max, float spacing, double step, int changed) {
        this.unitLabel = unitLabel;
        this.min = min;
        this.max = max;
        this.spacing = spacing;
        this.step = step;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 forces the replayed call to run; unboxing the second argument only checks that it
        // is an Integer.
        int flags = K.ComposeRuntime.updateChangedFlags(this.changed | 1);
        LogTabComposables.MeasurementRow(this.unitLabel, this.min, this.max, this.spacing, this.step, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
