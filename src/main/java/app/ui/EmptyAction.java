package app.ui;

import runtime.DisposableResult;

/**
 * Dispose action that does nothing, for results that have nothing to release.
 */
public final class EmptyAction implements DisposableResult {
    @Override
    public final void dispose() {
    }
}
