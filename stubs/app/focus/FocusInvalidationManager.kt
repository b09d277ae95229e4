// Stand-in for androidx.compose.ui.focus.FocusInvalidationManager (internal to compose-ui; its sets are
// private), reached only by the merged invalidateNodes (MethodReference kind 8). Compile-only.
package app.focus

import androidx.collection.MutableScatterSet

class FocusInvalidationManager(
    /** Called once the queued nodes are processed (invalidateOwnerFocusState). */
    @JvmField
    val onChangesApplied: () -> Unit
) {
    @JvmField
    val focusPropertiesNodes = MutableScatterSet<FocusPropertiesNode>()

    @JvmField
    val focusEventNodes = MutableScatterSet<FocusEventNode>()

    @JvmField
    val focusTargetNodes = MutableScatterSet<FocusTargetNode>()

    /** Targets whose event nodes an event pass left to the target pass (focusTargetsWithInvalidatedFocusEvents). */
    @JvmField
    val focusTargetsWithInvalidatedEvents = MutableScatterSet<FocusTargetNode>()
}
