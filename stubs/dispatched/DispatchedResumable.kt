// Compile-only stand-in for kotlinx.coroutines' DispatchedContinuation (Kotlin-internal), which the merged
// intercepted() in SharedHelpers.I builds.
package dispatched

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class DispatchedResumable(dispatcher: CoroutineDispatcher, continuation: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext get() = throw UnsupportedOperationException()

    override fun resumeWith(result: Result<Any?>) = throw UnsupportedOperationException()
}
