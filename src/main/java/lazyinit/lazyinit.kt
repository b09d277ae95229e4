package lazyinit

/** [LazyThreadSafetyMode], as the lazy values pass it. */
typealias InitMode = LazyThreadSafetyMode
