package app.util

/** Invariant checks of the focus code. */
object Checks {
    /** Throws an IllegalStateException with [message]. */
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
