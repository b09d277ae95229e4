/*
 * Captures the arguments of one S3.l_2.voiceInputControls call so the same call can be made again
 * with a new Composer. The constructor stores the nine values unchanged, and each invoke forwards
 * them with the first flag word updated, then returns Unit.
 */
package app.meallog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EntryListItemLambda implements Function2 {
    public final boolean isEnabled;
    public final boolean isSelected;
    public final Function1 leadingContent;
    public final Function1 trailingContent;
    public final Function1 supportingContent;
    public final Function1 overlineContent;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Changed-flags word of the captured call; only this value gets its low bit set and updated on
     * reuse.
     */
    public final int flags;
    /**
     * Forwarded to voiceInputControls unchanged.
     */
    public final int changedFlags;

    public EntryListItemLambda(
            boolean isEnabled,
            boolean isSelected,
            Function1 leadingContent,
            Function1 trailingContent,
            Function1 supportingContent,
            Function1 overlineContent,
            androidx.compose.ui.Modifier modifier,
            int flags,
            int changedFlags) {
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.overlineContent = overlineContent;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument is not read; only the captured fields and the Composer decide what is
     * drawn.
     */
    @Override
    public final Object invoke(Object composer, Object intObject) {
        // The low bit is forced to 1 and passed through K.ComposeRuntime.updateChangedFlags before the retry call, so the
        // composable is composed again with these captured arguments.
        int updatedChanged = K.ComposeRuntime.updateChangedFlags(this.flags | 1);
        int updatedChangedFlags = this.changedFlags;

        // Arguments go back in their captured order, with the Composer cast from the first
        // argument placed before the two flag words.
        S3.l_2.voiceInputControls(
                this.isEnabled,
                this.isSelected,
                this.leadingContent,
                this.trailingContent,
                this.supportingContent,
                this.overlineContent,
                this.modifier,
                (Composer) composer,
                updatedChanged,
                updatedChangedFlags);

        return kotlin.Unit.INSTANCE;
    }
}
