package H;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme.typography's local; Java, as Kotlin sees LocalTypography as internal. */
public final class X4 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private X4() {
    }
}
