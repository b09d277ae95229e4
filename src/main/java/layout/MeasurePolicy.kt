package layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * A MeasurePolicy for Java policies: Java cannot name the real measure method (mangled for the
 * Constraints value class), so it implements [measure] with the constraints packed in a Long.
 */
abstract class MeasurePolicy : androidx.compose.ui.layout.MeasurePolicy {
    /** Measures with [constraints] packed as in Constraints. */
    abstract fun measure(scope: MeasureScope, measurables: List<*>, constraints: Long): MeasureResult

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    final override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(this, measurables, constraints.value)

    /** Measures [measurable] with [constraints] packed as in Constraints. */
    protected fun measure(measurable: Measurable, constraints: Long): Placeable =
        measurable.measure(Constraints(constraints))
}
