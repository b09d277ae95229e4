// Stand-in for the private pop and addLayoutNodeChildren of androidx.compose.ui.node.DelegatableNodeKt, reached
// only by the merged FocusInvalidationManager.invalidateNodes (MethodReference kind 8). Compile-only.
package app.node

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

/**
 * pop always gives null and addChildren pushes nothing here.
 */
object NodeTraversal {
    /** Takes the last node off [stack], or null. */
    fun pop(stack: MutableVector<Modifier.Node>?): Modifier.Node? = null

    /** Pushes the first nodes of the layout children of [node]'s layout node. */
    fun addChildren(stack: MutableVector<Modifier.Node>, node: Modifier.Node) {}
}
