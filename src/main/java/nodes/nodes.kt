package nodes

/**
 * A layout node constructor, `() -> ComposeUiNode`; ComposeUiNode is internal to compose-ui, so the
 * node type shows here as Any?.
 */
typealias NodeConstructor = () -> Any?

