/*
 * Java forwarders into material3 for the calendar's default locale and for the outlined and text
 * buttons. The buttons pass the caller's composer, changed mask and defaults mask through
 * unchanged. Every method here is composable and must be called during composition with the
 * current composer. The two buttons take the same parameters in the same order.
 */
package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CalendarLocale_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The date picker's default locale and the reports screen's buttons, in compiled form. */
public final class Controls {
    private Controls() {
    }

    /** CalendarLocale's defaultLocale(); the call lost its changed argument, which was 0. */
    public static Locale locale(Composer composer) {
        // Returns a java.util.Locale, not the Compose text Locale.
        return CalendarLocale_androidKt.defaultLocale(composer, 0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3<? super RowScope, ? super Composer, ? super Integer, ?> content,
            Composer composer, int changed, int defaults) {
        // In the defaults mask, a set bit makes the callee use its own default for that parameter,
        // and a clear bit makes it use the argument as given. The content lambda is cast raw to
        // fit the library's Function3 type.
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, (Function3) content, composer, changed, defaults);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3<? super RowScope, ? super Composer, ? super Integer, ?> content,
            Composer composer, int changed, int defaults) {
        // Same forwarding as outlinedButton, into TextButton instead. The same defaults-mask rule
        // and raw content cast apply here.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, (Function3) content, composer, changed, defaults);
    }
}
