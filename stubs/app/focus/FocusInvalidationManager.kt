// Stand-in for androidx.compose.ui.focus.FocusInvalidationManager (internal to compose-ui; its sets are
// private), reached only by the merged invalidateNodes (MethodReference kind 8). Compile-only.
package app.focus

class FocusInvalidationManager(
    /** Called once the queued nodes are processed (invalidateOwnerFocusState). */
    @JvmField
    val onChangesApplied: () -> Unit
) {
    @JvmField
    val focusPropertiesNodes = NodeSet<androidx.compose.ui.focus.FocusPropertiesModifierNode>()

    @JvmField
    val focusEventNodes = NodeSet<androidx.compose.ui.focus.FocusEventModifierNode>()

    @JvmField
    val focusTargetNodes = NodeSet<FocusTargetNode>()

    /** Targets whose event nodes an event pass left to the target pass (focusTargetsWithInvalidatedFocusEvents). */
    @JvmField
    val focusTargetsWithInvalidatedEvents = NodeSet<FocusTargetNode>()

    /** A MutableScatterSet, with the element and metadata arrays its inlined iteration reads. */
    class NodeSet<E> {
        @JvmField
        var elements: Array<Any?> = arrayOfNulls(0)

        @JvmField
        var metadata: LongArray = LongArray(0)

        // This set never holds anything: add gives false, isEmpty true, unlike MutableScatterSet.
        fun add(element: E): Boolean = false

        operator fun contains(element: E): Boolean = false

        fun clear() {}

        fun isEmpty(): Boolean = true
    }
}
