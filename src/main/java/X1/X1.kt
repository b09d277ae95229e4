package X1

import coil3.size.Dimension
import coil3.size.Size

/** Dimension.Pixels.px. */
val Dimension.Pixels.k: Int get() = px

/** Size.width. */
val Size.a: Dimension get() = width

/** Size.height. */
val Size.b: Dimension get() = height

/** Size.ORIGINAL. */
val Size.Companion.c: Size get() = Size.ORIGINAL
