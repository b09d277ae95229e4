package unit

import androidx.compose.ui.unit.Constraints as UiConstraints

/** Bounds of Constraints packed in a Long. */
object ConstraintsOps {
    /**
     * The Long must be a packed Constraints value; any other bits decode to unrelated bounds.
     */
    fun minWidth(constraints: Long): Int = UiConstraints(constraints).minWidth

    fun maxWidth(constraints: Long): Int = UiConstraints(constraints).maxWidth

    fun minHeight(constraints: Long): Int = UiConstraints(constraints).minHeight

    fun maxHeight(constraints: Long): Int = UiConstraints(constraints).maxHeight
}

/** Minimum bounds of Constraints packed in a Long, for Java. */
object Constraints {
    /**
     * JvmStatic lets Java call Constraints.minWidth without INSTANCE.
     */
    @JvmStatic
    fun minWidth(constraints: Long): Int = UiConstraints(constraints).minWidth

    @JvmStatic
    fun minHeight(constraints: Long): Int = UiConstraints(constraints).minHeight
}
