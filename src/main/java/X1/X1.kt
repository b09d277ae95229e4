package X1

import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size

/** coil3 size types under the names of the merged memory-cache code. */
typealias a_2 = Dimension.Pixels

typealias f_2 = Scale

typealias g_2 = Size

/** Dimension.Pixels.px. */
val a_2.k: Int get() = px

/** Size.width. */
val g_2.a: Dimension get() = width

/** Size.height. */
val g_2.b: Dimension get() = height

/** Size.ORIGINAL. */
val Size.Companion.c: Size get() = Size.ORIGINAL
