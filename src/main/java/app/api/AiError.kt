/*
 * Failure outcome of an AiResult, carrying the message describing the error.
 */
package app.api

data class AiError(val message: String) : AiResult() {
    override fun toString(): String = "Error(message=$message)"
}
