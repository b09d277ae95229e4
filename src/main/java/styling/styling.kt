package styling

import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion

/** Text style values under the names of the merged resolveDefaults code. */
typealias Shift = BaselineShift

/** TextAlign.equals on raw values. */
object AlignValues {
    fun equal(a: Int, b: Int): Boolean = a == b
}

/** TextDirection.equals on raw values. */
object DirectionValues {
    fun equal(a: Int, b: Int): Boolean = a == b
}

/** Hyphens.equals on raw values. */
object HyphenValues {
    fun equal(a: Int, b: Int): Boolean = a == b
}

/** TextDecoration.None. */
object Decoration {
    val none: TextDecoration get() = TextDecoration.None
}

/** TextIndent.None. */
object Indent {
    val none: TextIndent get() = TextIndent.None
}

/** LineBreak.Simple. */
object LineBreakValues {
    val simple: LineBreak get() = LineBreak.Simple
}

/** TextMotion.Static. */
object Motion {
    val fixed: TextMotion get() = TextMotion.Static
}
