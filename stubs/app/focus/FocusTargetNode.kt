// Stand-in for androidx.compose.ui.focus.FocusTargetNode (internal to compose-ui), reached only by the merged
// focus invalidation code in MethodReference. Compile-only.
package app.focus

import androidx.compose.ui.Modifier

abstract class FocusTargetNode : Modifier.Node() {
    /** The focus state (focusState). */
    abstract fun focusState(): FocusStateImpl

    /** Re-reads the focus properties (invalidateFocus). */
    abstract fun invalidateFocus()
}
