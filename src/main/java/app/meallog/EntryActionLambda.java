package app.meallog;

import android.net.Uri;

import entry.EntryRowComposables;

public final class EntryActionLambda implements r3.e_2 {
    public final String label;
    public final r3.c_2 labelContent;
    public final Uri iconUri;
    public final r3.c_2 iconContent;
    public final r3.a_2 iconAction;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final boolean visible;
    public final r3.c_2 trailingContent;
    public final r3.c_2 overflowContent;
    public final r3.c_2 subtitleContent;
    public final r3.a_2 onClick;
    public final r3.a_2 onLongClick;
    public final r3.a_2 onDismiss;
    public final r3.c_2 actionContent;
    public final r3.a_2 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public final int flagsMask;
    public final int extraFlags;

    public EntryActionLambda(
            String label,
            r3.c_2 labelContent,
            Uri iconUri,
            r3.c_2 iconContent,
            r3.a_2 iconAction,
            boolean enabled,
            boolean selected,
            boolean checked,
            boolean visible,
            r3.c_2 trailingContent,
            r3.c_2 overflowContent,
            r3.c_2 subtitleContent,
            r3.a_2 onClick,
            r3.a_2 onLongClick,
            r3.a_2 onDismiss,
            r3.c_2 actionContent,
            r3.a_2 onValueChange,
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

    @Override
    public final Object invoke(Object composer, Object intObject) {
        // Setting the low bit and passing the value through K.d_2.W gives the flags used when the
        // row is composed again from these captured arguments.
        int updatedChanged = K.d_2.W(this.flags | 1);
        // The second flag word is passed through W as well, but without forcing any bit, so its
        // existing bits are kept as they were.
        int updatedFlagsMask = K.d_2.W(this.flagsMask);
        // The third flag word is forwarded as it was captured.
        int updatedExtraFlags = this.extraFlags;

        // The arguments must stay in the same order as ItemRow's parameters; two boolean slots or
        // two lambda slots swapped would still compile without error but would pass the wrong
        // value to each.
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
                (K.p_2) composer,
                updatedChanged,
                updatedFlagsMask,
                updatedExtraFlags);

        return e3.o_2.a;
    }
}
