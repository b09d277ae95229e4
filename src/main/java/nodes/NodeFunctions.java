/*
 * Gives NodeSetters' constructor and setters a second set of names. Each field copies the
 * NodeSetters field at class initialisation, so both classes hold identical function objects.
 */
package nodes;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import node.NodeSetters;

/** The same node constructor and setters as {@link NodeSetters}, under the names this code uses. */
public final class NodeFunctions {
    public static final Function0<ComposeUiNode> constructor = NodeSetters.factory;
    /**
     * This is NodeSetters.setKeyHash, the composite key hash setter.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeHash = NodeSetters.setKeyHash;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = NodeSetters.setLocalMap;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = NodeSetters.setMeasurePolicy;
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = NodeSetters.setModifier;

    /**
     * Private, so only the static fields are used.
     */
    private NodeFunctions() {
    }
}
