package material;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme.colorScheme's local; Java, as Kotlin sees it as internal. */
public final class ColorLocals {
    /**
     * Read once when the class loads; it is the same local MaterialTheme provides.
     */
    public static final ProvidableCompositionLocal<ColorScheme> local = ColorSchemeKt.getLocalColorScheme();

    private ColorLocals() {
    }
}
