package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Box measure policy (BoxKt.maybeCachedBoxMeasurePolicy is published internal API, reached from Java). */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    /**
     * propagateMinConstraints passes the box's minimum constraints on to its children.
     */
    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
