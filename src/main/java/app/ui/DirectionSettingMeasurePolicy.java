/*
 * A measure policy that takes no space and places nothing; its one effect is handing the stored
 * layout direction to a popup layout.
 */
package app.ui;

import java.util.List;

import layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import stdlib.EmptyMap;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupLayout;

public final class DirectionSettingMeasurePolicy extends MeasurePolicy {
    public final PopupLayout view;
    public final LayoutDirection layoutDirection;

    public DirectionSettingMeasurePolicy(PopupLayout view, LayoutDirection layoutDirection) {
        this.view = view;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long constraints) {
        // Runs on every measure pass, so the popup gets the direction again whenever this node is
        // re-measured; the children in the list are not measured.
        this.view.setParentLayoutDirection(this.layoutDirection);
        return scope.layout(0, 0, EmptyMap.INSTANCE, PlacementBlocks.emptyLayout);
    }
}
