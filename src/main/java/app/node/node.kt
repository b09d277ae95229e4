package app.node

import androidx.compose.ui.Modifier
import app.modifier.NodeInternals

/** A modifier node that delegates to other nodes. */
typealias DelegatingNode = androidx.compose.ui.node.DelegatingNode

/** The first node delegated to. */
val androidx.compose.ui.node.DelegatingNode.delegate: Modifier.Node?
    get() = NodeInternals.delegate(this)
