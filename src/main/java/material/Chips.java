/*
 * Lets Java call material3's FilterChip through its compiled entry point. The caller supplies the
 * composer and both changed masks, and the default mask is fixed.
 */
package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3 FilterChip in compiled form. */
public final class Chips {
    private Chips() {
    }

    /** The call lost its default mask: every parameter after label takes its default (4088). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void filterChip(boolean selected, Function0 onClick, Function2<? super Composer, ? super Integer, ?> label,
            Modifier modifier, boolean enabled, Function2<? super Composer, ? super Integer, ?> leadingIcon,
            Function2<? super Composer, ? super Integer, ?> trailingIcon, Shape shape, SelectableChipColors colors,
            SelectableChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource,
            Composer composer, int changed, int changed1) {
        // 4088 is 8 + 16 + ... + 2048, so it sets bits 3 through 11, one for each parameter from
        // modifier to interactionSource. A set bit makes the callee use that parameter's default,
        // so only selected, onClick and label take effect. The raw casts let the wildcard-typed
        // lambdas pass as Function2.
        ChipKt.FilterChip(selected, onClick, (Function2) label, modifier, enabled, (Function2) leadingIcon,
                (Function2) trailingIcon, shape, colors, elevation, border, interactionSource, composer, changed,
                changed1, 4088);
    }
}
