// Stand-in for androidx.compose.ui.text.android.TextLayout (internal to ui-text), reached only by the merged
// horizontal position cache (LineOffsetCache). Compile-only.
package E0

import android.text.Layout

abstract class TextLayout {
    /** The platform layout (layout). */
    abstract val f: Layout

    /** The end offset of [line] (getLineEnd). */
    abstract fun f(line: Int): Int

    /** The primary horizontal position of [offset] (getPrimaryHorizontal). */
    abstract fun h(offset: Int, upstream: Boolean): Float

    /** The secondary horizontal position of [offset] (getSecondaryHorizontal). */
    abstract fun i(offset: Int, upstream: Boolean): Float
}
