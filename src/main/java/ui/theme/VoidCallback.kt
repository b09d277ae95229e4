package ui.theme

/** A callback taking nothing; its result is read by the few callers that want one. */
typealias VoidCallback = () -> Any?
