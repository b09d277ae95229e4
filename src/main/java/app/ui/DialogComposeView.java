/*
 * A Compose host view for a dialog window that renders the composable held in an observable state.
 * Unless fixedSize is set, it resizes the window to its content. Measuring caps the content at the
 * screen size in pixels, and layout then copies the first child's measured size onto the window.
 * Whether composition starts on attach is whatever shouldCreateComposition holds.
 */
package app.ui;

import widgets.RecomposeBlock;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import platform.ComposeViewBase;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class DialogComposeView extends ComposeViewBase {
    public boolean fixedSize;
    public boolean shouldCreateComposition;
    public final Window window;
    public final MutableState contentState;

    public DialogComposeView(Context context, Window window) {
        super(context);
        this.window = window;
        // Starts with the shared default content; structural equality means assigning an equal
        // lambda causes no recomposition.
        this.contentState = SnapshotStateKt.mutableStateOf(DefaultWindowContent.content, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final void Content(Composer composer, int changed) {
        composer.startRestartGroup(1735448596);
        // The 6 mask tests whether the caller already reported this view's change state. If not,
        // composer.changed supplies 4 for changed or 2 for unchanged.
        int dirty = (changed & 6) == 0 ? (composer.changed(this) ? 4 : 2) | changed : changed;
        // The body is skipped only when the low two flag bits read exactly 2 and the composer is
        // skipping.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((Function2) this.contentState.getValue()).invoke(composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block keeps changed and this view so the group can be run again on
            // recomposition.
            scope.updateScope(new RecomposeBlock(changed, 1, this));
        }
    }

    @Override
    public final void internalOnLayout$ui_release(boolean changed, int left, int top, int right, int bottom) {
        super.internalOnLayout$ui_release(changed, left, top, right, bottom);
        if (this.fixedSize) return;
        View child = this.getChildAt(0);
        if (child == null) return;
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        // Copies the child's measured pixel size, for example 600 by 400, to the window; a missing
        // child leaves the window as it is.
        this.window.setLayout(width, height);
    }

    @Override
    public final void internalOnMeasure$ui_release(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.fixedSize) {
            super.internalOnMeasure$ui_release(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Limit the content to the screen size
            float density = this.getContext().getResources().getDisplayMetrics().density;
            // screenWidthDp times density gives pixels, for example 360 dp at 3.0 gives 1080;
            // AT_MOST lets the content stay smaller.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.round(this.getContext().getResources()
                    .getConfiguration().screenWidthDp * density), View.MeasureSpec.AT_MOST);
            float heightDensity = this.getContext().getResources().getDisplayMetrics().density;
            int heightSpec = View.MeasureSpec.makeMeasureSpec(Math.round(this.getContext().getResources()
                    .getConfiguration().screenHeightDp * heightDensity), View.MeasureSpec.AT_MOST);
            super.internalOnMeasure$ui_release(widthSpec, heightSpec);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }
}
