package app.modifier

import androidx.compose.ui.Modifier

/** The node kinds this node is. */
val Modifier.Node.kindSet: Int
    get() = NodeInternals.kindSet(this)

/** The node kinds of this node and the nodes after it. */
val Modifier.Node.aggregateChildKindSet: Int
    get() = NodeInternals.aggregateChildKindSet(this)

/** The next node of the chain. */
val Modifier.Node.child: Modifier.Node?
    get() = NodeInternals.child(this)
