package material;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme.typography's local; Java, as Kotlin sees it as internal. */
public final class TypographyLocals {
    /**
     * Read once when the class loads; styles read through it follow the Typography the theme
     * provides.
     */
    public static final ProvidableCompositionLocal<Typography> local = TypographyKt.getLocalTypography();

    private TypographyLocals() {
    }
}
