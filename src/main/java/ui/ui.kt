package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A Compose modifier. */
typealias UiModifier = Modifier

/** A vertical alignment of row children. */
typealias RowAlignment = Alignment.Vertical

/** Alignment constants that the compiled screens read. */
object Alignments {
    val center: Alignment
        get() = Alignment.Center

    val centerHorizontally: Alignment.Horizontal
        get() = Alignment.CenterHorizontally

    val centerVertically: Alignment.Vertical
        get() = Alignment.CenterVertically

    val columnStart: Alignment.Horizontal
        get() = Alignment.Start

    val rowCenter: Alignment.Vertical
        get() = Alignment.CenterVertically

    val start: Alignment.Horizontal
        get() = Alignment.Start

    val top: Alignment.Vertical
        get() = Alignment.Top

    val topStart: Alignment
        get() = Alignment.TopStart
}

/** The empty modifier (Modifier's companion, as Modifier.Companion). */
object EmptyModifier {
    val INSTANCE: Modifier
        get() = Modifier

    val instance: Modifier
        get() = Modifier
}
