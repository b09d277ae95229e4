package ui.theme

/** A callback with no arguments, as the bound method references implement it. */
typealias VoidCallback = () -> Any?
