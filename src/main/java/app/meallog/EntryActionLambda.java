/*
 * Captures every argument of one EntryRowComposables.ItemRow call so the same row can be drawn
 * again later from identical values. The constructor stores all twenty-one values unchanged. Each
 * invoke passes them back to ItemRow in the same order, with the Composer it receives and the
 * updated flag words, and then returns Unit.
 */
package app.meallog;

import android.net.Uri;

import entry.EntryRowComposables;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EntryActionLambda implements Function2 {
    public final String label;
    public final Function1 labelContent;
    public final Uri iconUri;
    public final Function1 iconContent;
    public final Function0 iconAction;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final boolean visible;
    public final Function1 trailingContent;
    public final Function1 overflowContent;
    public final Function1 subtitleContent;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function1 actionContent;
    public final Function0 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Changed-flags word of the captured call; invoke sets its low bit and passes it through
     * K.ComposeRuntime.updateChangedFlags before reuse.
     */
    public final int flags;
    /**
     * Second flag word; it is passed through K.ComposeRuntime.updateChangedFlags but gets no bit
     * set first.
     */
    public final int flagsMask;
    /**
     * Passed back to ItemRow exactly as captured, with no update.
     */
    public final int extraFlags;

    /**
     * Stores each argument as given, with no null checks or copies, so the lambda holds the same
     * function and Modifier objects the caller passed.
     */
    public EntryActionLambda(
            String label,
            Function1 labelContent,
            Uri iconUri,
            Function1 iconContent,
            Function0 iconAction,
            boolean enabled,
            boolean selected,
            boolean checked,
            boolean visible,
            Function1 trailingContent,
            Function1 overflowContent,
            Function1 subtitleContent,
            Function0 onClick,
            Function0 onLongClick,
            Function0 onDismiss,
            Function1 actionContent,
            Function0 onValueChange,
            androidx.compose.ui.Modifier modifier,
            int flags, int flagsMask, int extraFlags) {
        this.label = label;
        this.labelContent = labelContent;
        this.iconUri = iconUri;
        this.iconContent = iconContent;
        this.iconAction = iconAction;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.visible = visible;
        this.trailingContent = trailingContent;
        this.overflowContent = overflowContent;
        this.subtitleContent = subtitleContent;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.actionContent = actionContent;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.flags = flags;
        this.flagsMask = flagsMask;
        this.extraFlags = extraFlags;
    }

    /**
     * The second argument is never read; every flag value comes from the captured fields, so the
     * result depends only on this object and the Composer.
     */
    @Override
    public final Object invoke(Object composer, Object intObject) {
        // Setting the low bit and passing the value through K.ComposeRuntime.updateChangedFlags gives the flags used when the
        // row is composed again from these captured arguments.
        int updatedChanged = K.ComposeRuntime.updateChangedFlags(this.flags | 1);
        int updatedFlagsMask = K.ComposeRuntime.updateChangedFlags(this.flagsMask);
        int updatedExtraFlags = this.extraFlags;

        // The argument order must match ItemRow's parameter list: the captured values, then the
        // Composer cast from the first argument, then the three flag words.
        EntryRowComposables.ItemRow(
                this.label,
                this.labelContent,
                this.iconUri,
                this.iconContent,
                this.iconAction,
                this.enabled,
                this.selected,
                this.checked,
                this.visible,
                this.trailingContent,
                this.overflowContent,
                this.subtitleContent,
                this.onClick,
                this.onLongClick,
                this.onDismiss,
                this.actionContent,
                this.onValueChange,
                this.modifier,
                (Composer) composer,
                updatedChanged,
                updatedFlagsMask,
                updatedExtraFlags);

        // Unit is returned because Function2 must produce an Object and ItemRow's own result is
        // not used.
        return kotlin.Unit.INSTANCE;
    }
}
