package material;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme.shapes' local; Java, as Kotlin sees it as internal. */
public final class ShapeLocals {
    /**
     * Read once when the class loads; providers and readers must both use this local.
     */
    public static final ProvidableCompositionLocal<Shapes> local = ShapesKt.getLocalShapes();

    private ShapeLocals() {
    }
}
