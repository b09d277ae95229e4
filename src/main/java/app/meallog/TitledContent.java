/*
 * Stores the arguments of one LogTabComposables.TitleText call (a title, a float horizontal
 * padding, an int vertical padding and a modifier) and composes that text again when invoked.
 */
package app.meallog;

import app.screen.LogTabComposables;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2 {
    public final int changed;
    public final float horizontalPadding;
    public final androidx.compose.ui.Modifier style;
    public final int verticalPadding;
    public final String title;

    public TitledContent(String title, float horizontalPadding, int verticalPadding, androidx.compose.ui.Modifier style, int changed) {
        this.title = title;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 forces the replayed call to run; the Integer argument is only cast, never read.
        int flags = K.ComposeRuntime.updateChangedFlags(this.changed | 1);
        LogTabComposables.TitleText(this.title, this.horizontalPadding, this.verticalPadding, this.style, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
