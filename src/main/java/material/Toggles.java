package material;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** material3 ExposedDropdownMenuBox in compiled form. */
public final class Toggles {
    private Toggles() {
    }

    /** The call lost its default mask, which was 0: the modifier is always given. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void labeled(boolean expanded, Function1 onExpandedChange, Modifier modifier,
            Function3<? super ExposedDropdownMenuBoxScope, ? super Composer, ? super Integer, ?> content,
            Composer composer, int changed) {
        // The trailing 0 marks no parameter as defaulted, so the modifier is used exactly as
        // given; pass Modifier, not null, for none.
        ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(expanded, onExpandedChange, modifier,
                (Function3) content, composer, changed, 0);
    }
}
