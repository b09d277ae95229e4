package app.main

/**
 * This value as [T] without Kotlin's function-arity check: a ComposableLambdaImpl implements every
 * FunctionN and so reports arity 2, which fails a checked cast to a content type of 3 or more.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.uncheckedAs(): T = this as T
