package drawing;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.InlineClassHelperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Constraint check failures and the Canvas composable, calling the compiled library functions. */
public final class DrawingUtils {
    /**
     * Holds static helpers only.
     */
    private DrawingUtils() {
    }

    /** Throws IllegalArgumentException with {@code message}. */
    public static void throwInvalid(String message) {
        // Always throws; execution never continues past this call.
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    /** Canvas(modifier, onDraw). */
    public static void canvas(Modifier modifier, Function1<? super DrawScope, Unit> onDraw, Composer composer,
            int changed) {
        // changed passes through unaltered, so Canvas skips or recomposes from the caller's own
        // flags.
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
