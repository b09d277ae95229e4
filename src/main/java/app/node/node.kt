package app.node

import androidx.compose.ui.Modifier
import app.modifier.NodeInternals

/** The first node delegated to. */
val androidx.compose.ui.node.DelegatingNode.delegate: Modifier.Node?
    get() = NodeInternals.delegate(this)
