package W

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The companion itself, as the compiled code reads it. */
val Modifier.Companion.a: Modifier.Companion
    get() = this

/** Alignment constants that the compiled screens read. */
object b_2 {
    /** Alignment.Start. */
    val q: Alignment.Horizontal
        get() = Alignment.Start

    /** Alignment.CenterVertically. */
    val n: Alignment.Vertical
        get() = Alignment.CenterVertically
}
