/*
 * Lets Java call material3's IconButton through its compiled signature. The composer, changed mask
 * and defaults mask go straight through from the caller.
 */
package material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3 IconButton in compiled form. */
public final class IconButtons {
    private IconButtons() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2<? super Composer, ? super Integer, ?> content,
            Composer composer, int changed, int defaults) {
        // A set bit in defaults makes that parameter take the callee's default, and a clear bit
        // uses the argument given. The content lambda is cast raw to fit the library's Function2
        // type.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, (Function2) content, composer,
                changed, defaults);
    }
}
