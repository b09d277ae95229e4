// Stand-in for androidx.compose.ui.text.android.LayoutCompat_androidKt (internal to ui-text), reached only by
// the merged horizontal position cache (LineOffsetCache). Compile-only.
package E0

import android.text.Layout

/**
 * c always gives 0 here; ui-text returns the offset's line.
 */
object LayoutCompat {
    /** The line of [offset], on the upstream side when [upstream] (getLineForOffset). */
    @JvmStatic
    fun c(layout: Layout, offset: Int, upstream: Boolean): Int = 0
}
