package app.modifier;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatingNode;

/** Modifier node internals of compose-ui (internal in Kotlin, public in bytecode, so reached from Java). */
public final class NodeInternals {
    /**
     * Holds only static accessors, so it is never instantiated.
     */
    private NodeInternals() {
    }

    public static int kindSet(Modifier.Node node) {
        // These members are internal to compose-ui; a library update can rename or drop them.
        return node.getKindSet$ui_release();
    }

    public static int aggregateChildKindSet(Modifier.Node node) {
        return node.getAggregateChildKindSet$ui_release();
    }

    public static Modifier.Node child(Modifier.Node node) {
        return node.getChild$ui_release();
    }

    public static Modifier.Node delegate(DelegatingNode node) {
        return node.getDelegate$ui_release();
    }
}
