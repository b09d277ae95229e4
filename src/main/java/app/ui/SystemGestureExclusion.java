/*
 * Excludes the popup's whole area, from its top-left corner to the given width and height, from
 * system gesture handling.
 */
package app.ui;

import android.graphics.Rect;

import androidx.compose.ui.window.PopupLayout;

import stdlib.ListHelpers;

public final class SystemGestureExclusion extends GestureExclusionHandler {
    @Override
    public final void applyGestureExclusion(PopupLayout layout, int width, int height) {
        Rect rect = new Rect(0, 0, width, height);
        layout.setSystemGestureExclusionRects(ListHelpers.listOf(new Rect[]{rect}));
    }
}
