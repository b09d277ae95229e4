// Stand-in for androidx.compose.ui.focus.FocusEventModifierNodeKt (internal to compose-ui), reached only by
// the merged focus invalidation code in MethodReference. Compile-only.
package app.focus

/**
 * focusStateOf always gives Inactive and refreshEventNodes does nothing, unlike compose.
 */
object FocusEvents {
    /** The state combined from the focus targets under [node] (getFocusState). */
    fun focusStateOf(node: androidx.compose.ui.focus.FocusEventModifierNode): FocusStateImpl = FocusStateImpl.Inactive

    /** Sends [target]'s state to the event nodes above it (refreshFocusEventNodes). */
    fun refreshEventNodes(target: FocusTargetNode) {}
}
