package m0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** R8-merged holder: the close icon and Result.throwOnFailure (Java, as Kotlin sees it as internal). */
public final class c_2 {
    private c_2() {
    }

    /** Icons.Filled.Close. */
    public static ImageVector C() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /** Rethrows the failure a continuation resumed with. */
    public static void U(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
