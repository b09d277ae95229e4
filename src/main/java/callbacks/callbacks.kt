package callbacks

/** [Function1], a callback with one argument. */
typealias ArgCallback = (Any?) -> Any?

/** [Function0], a callback without arguments. */
typealias NoArgCallback = () -> Any?
