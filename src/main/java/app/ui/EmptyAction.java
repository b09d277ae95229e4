/*
 * A disposable-effect result whose dispose does nothing when the effect leaves.
 */
package app.ui;

import androidx.compose.runtime.DisposableEffectResult;

public final class EmptyAction implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
