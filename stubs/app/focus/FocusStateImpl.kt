// Stand-in for androidx.compose.ui.focus.FocusStateImpl (internal to compose-ui), reached only by the merged
// focus invalidation code in MethodReference. Compile-only.
package app.focus

enum class FocusStateImpl : androidx.compose.ui.focus.FocusState {
    /**
     * Only Inactive here; compose also has Active, ActiveParent and Captured.
     */
    Inactive;

    override val isFocused: Boolean get() = throw UnsupportedOperationException()

    override val hasFocus: Boolean get() = throw UnsupportedOperationException()

    override val isCaptured: Boolean get() = throw UnsupportedOperationException()
}
