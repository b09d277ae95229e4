package n1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource in compiled form; the call lost its changed argument, which was 0. */
public final class p_2 {
    private p_2() {
    }

    public static String g(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
