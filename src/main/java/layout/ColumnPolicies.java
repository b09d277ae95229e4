/*
 * Gives Java callers foundation's Column measure policy for a vertical arrangement and horizontal
 * alignment, passing the caller's composer and changed mask straight through.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Column measure policy (ColumnKt.columnMeasurePolicy is published internal API, reached from Java). */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            Composer composer, int changed) {
        // This call is composable, so it must run during composition with the current composer.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
