package nodes

/**
 * A layout node constructor, `() -> ComposeUiNode`; ComposeUiNode is internal to compose-ui, so the
 * node type shows here as Any?.
 */
typealias NodeConstructor = () -> Any?

/**
 * A layout node setter, `ComposeUiNode.(T) -> Unit`; ComposeUiNode is internal to compose-ui, so
 * node and value are left open.
 */
typealias NodeSetter = Function2<*, *, Unit>
