package app.ui;

import androidx.compose.ui.window.PopupLayout;

/**
 * Stand-in (compile-only): Compose UI's PopupLayoutHelper (setGestureExclusionRects(view, width, height)), in the
 * shape the merged popup helper SystemGestureExclusion extends.
 */
public abstract class GestureExclusionHandler {
    /** Keeps system gestures out of the popup's width x height area. */
    public abstract void applyGestureExclusion(PopupLayout layout, int width, int height);
}
