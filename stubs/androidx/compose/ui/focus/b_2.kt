// Stand-in for compose-ui's FocusOwnerImpl (internal), reached only by the merged focus code in
// MethodReference kind 9: its root focus target and the clear-focus callback. Compile-only.
package androidx.compose.ui.focus

import app.focus.FocusTargetNode

abstract class b_2 {
    /** The root focus target (rootFocusNode). */
    abstract val f: FocusTargetNode

    /** Clears the owner's focus (onClearFocusForOwner). */
    abstract val c: () -> Unit
}
