// Stand-in for androidx.compose.ui.focus.FocusEventModifierNode, in the shape the merged focus invalidation
// code in MethodReference uses (states as FocusStateImpl). Compile-only.
package app.focus

interface FocusEventNode {
    /** Called with the new focus state. */
    fun onFocusEvent(state: FocusState)
}
