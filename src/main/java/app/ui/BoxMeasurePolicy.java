/*
 * Two shared measure policies that measure each child once, in list order, with the incoming
 * constraints unchanged, and size the layout from its largest child. Kind 0 takes the width of the
 * widest child and the height of the tallest, or the constraints' minimum width and height when
 * there are no children. The other kind reports 0 by 0 for no children, the child's own size for
 * one, and the largest width and height among several. The placement block handed to layout
 * decides where the children end up.
 */
package app.ui;

import foundation.PlaceablesBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.PlaceableBlock;
import androidx.compose.ui.layout.Measurable;
import layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import stdlib.EmptyMap;
import stdlib.ListHelpers;
import unit.Constraints;

public final class BoxMeasurePolicy extends MeasurePolicy {
    /**
     * Kind 0 runs the first branch of measure; fillPolicy's 1, like any non-zero kind, runs the
     * default branch.
     */
    public static final BoxMeasurePolicy wrapPolicy = new BoxMeasurePolicy(0);
    public static final BoxMeasurePolicy fillPolicy = new BoxMeasurePolicy(1);
    public final int kind;

    public BoxMeasurePolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long constraints) {
        switch (this.kind) {
            case 0: {
                ArrayList placeables = new ArrayList<>(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    placeables.add(measure((Measurable) list.get(i), constraints));
                }
                // The first widest child wins on ties
                Object widest = null;
                if (!placeables.isEmpty()) {
                    widest = placeables.get(0);
                    int maxWidth = ((Placeable) widest).getWidth();
                    int lastIndex = ListHelpers.lastIndex(placeables);
                    for (int i = 1; i <= lastIndex; i++) {
                        Object candidate = placeables.get(i);
                        int childWidth = ((Placeable) candidate).getWidth();
                        if (maxWidth < childWidth) {
                            widest = candidate;
                            maxWidth = childWidth;
                        }
                    }
                }
                Placeable widestPlaceable = (Placeable) widest;
                // Width and height can come from different children: children of 100x20 and 80x50
                // give a 100 by 50 layout. With no children and minimum constraints of 48 by 32,
                // the layout is 48 by 32.
                int width = widestPlaceable != null ? widestPlaceable.getWidth() : Constraints.minWidth(constraints);
                // The first tallest child wins on ties
                Object tallest = null;
                if (!placeables.isEmpty()) {
                    tallest = placeables.get(0);
                    int maxHeight = ((Placeable) tallest).getHeight();
                    int lastIndex = ListHelpers.lastIndex(placeables);
                    for (int i = 1; i <= lastIndex; i++) {
                        Object candidate = placeables.get(i);
                        int childHeight = ((Placeable) candidate).getHeight();
                        if (maxHeight < childHeight) {
                            tallest = candidate;
                            maxHeight = childHeight;
                        }
                    }
                }
                Placeable tallestPlaceable = (Placeable) tallest;
                int height = tallestPlaceable != null ? tallestPlaceable.getHeight() : Constraints.minHeight(constraints);
                PlaceablesBlock block = new PlaceablesBlock(1, placeables);
                // The empty map reports no alignment lines; the block places the stored children
                // when placement runs.
                return scope.layout(width, height, EmptyMap.INSTANCE, block);
            }
            default: {
                int size = list.size();
                Map emptyMap = EmptyMap.INSTANCE;
                MeasureResult result;
                if (size != 0) {
                    if (size != 1) {
                        ArrayList placeables = new ArrayList<>(list.size());
                        int count = list.size();
                        for (int i = 0; i < count; i++) {
                            placeables.add(measure((Measurable) list.get(i), constraints));
                        }
                        int lastIndex = ListHelpers.lastIndex(placeables);
                        int maxWidth = 0;
                        int maxHeight = 0;
                        // Maxima start at 0, so children of 30x70 and 60x10 give a 60 by 70
                        // layout.
                        for (int i = 0; i <= lastIndex; i++) {
                            Placeable placeable = (Placeable) placeables.get(i);
                            maxWidth = Math.max(maxWidth, placeable.getWidth());
                            maxHeight = Math.max(maxHeight, placeable.getHeight());
                        }
                        result = scope.layout(maxWidth, maxHeight, emptyMap, new PlaceablesBlock(2, placeables));
                    } else {
                        // A single child skips the list and the loop, and the layout takes its
                        // exact measured size.
                        Placeable placeable = measure((Measurable) list.get(0), constraints);
                        result = scope.layout(placeable.getWidth(), placeable.getHeight(), emptyMap, new PlaceableBlock(placeable, 3));
                    }
                } else {
                    // No children gives a 0 by 0 result, unlike kind 0, which falls back to the
                    // minimum constraints.
                    result = scope.layout(0, 0, emptyMap, PlacementBlocks.emptyBox);
                }
                return result;
            }
        }
    }
}
