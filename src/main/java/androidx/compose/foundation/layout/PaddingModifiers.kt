package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding modifiers in compiled form: sizes in dp as raw floats. */
object PaddingModifiers {
    /** Modifier.aspectRatio(1f): the square cell of the month grid (its only caller, so R8 dropped the arguments). */
    @JvmStatic
    fun squareAspectRatio(): Modifier = Modifier.aspectRatio(1f)

    /** modifier.padding([paddingValues]). */
    @JvmStatic
    fun padding(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** modifier.padding([all] dp). */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** modifier.padding(horizontal = [horizontal] dp, vertical = [vertical] dp). */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /**
     * modifier.padding(start, top, end, bottom); bits 1, 2, 4 and 8 of [defaults] leave start, top,
     * end and bottom at 0 dp.
     */
    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
}
