package styling

import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion

/** TextAlign.equals on raw values. */
object AlignValues {
    /**
     * These value classes each wrap one Int, so raw values compare directly.
     */
    fun equal(a: Int, b: Int): Boolean = a == b
}

/** TextDirection.equals on raw values. */
object DirectionValues {
    fun equal(a: Int, b: Int): Boolean = a == b
}

/** Hyphens.equals on raw values, Hyphens against a raw value, and Hyphens.None. */
object HyphenValues {
    fun equal(a: Int, b: Int): Boolean = a == b

    /** Whether [a] is the hyphens of raw value [b] (None 1, Auto 2, unset Int.MIN_VALUE). */
    fun equal(a: Hyphens, b: Int): Boolean = a == when (b) {
        1 -> Hyphens.None
        2 -> Hyphens.Auto
        else -> Hyphens.Unspecified
    }

    val none: Hyphens get() = Hyphens.None
}

/** TextDecoration.None. */
object Decoration {
    val none: TextDecoration get() = TextDecoration.None
}

/** TextGeometricTransform.None (internal), which equals the default transform. */
object GeometricTransform {
    /**
     * A new instance on every read, so compare it with ==, never by reference.
     */
    val none: TextGeometricTransform get() = TextGeometricTransform()
}

/** TextIndent.None. */
object Indent {
    val none: TextIndent get() = TextIndent.None
}

/** LineBreak.Simple, and LineBreak.Unspecified (raw 0) for the unset check. */
object LineBreakValues {
    val simple: LineBreak get() = LineBreak.Simple

    /**
     * Raw 0 marks an unset line break, which resolving replaces.
     */
    val unset: LineBreak get() = LineBreak.Unspecified
}

/** TextMotion.Static. */
object Motion {
    val fixed: TextMotion get() = TextMotion.Static
}
