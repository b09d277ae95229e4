/*
 * Holds the arguments of a view's Content call so the runtime can run that call again during
 * recomposition.
 */
package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import platform.ComposeViewBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of a dialog view's Content (app.ui.DialogComposeView): recomposes it with the same changed flags. */
public final class RecomposeBlock implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int kind;
    public final ComposeViewBase view;

    public RecomposeBlock(int changed, int kind, ComposeViewBase view) {
        this.changed = changed;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // OR-ing in 1 sets the force bit on the stored flags, so Content runs again rather than
        // skipping.
        view.Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
