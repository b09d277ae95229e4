// Compile-only stand-ins for the Kotlin standard library's BaseContinuationImpl and ContinuationImpl
// (kotlin.coroutines.jvm.internal), as the merged SharedHelpers.w, c0 and I use their internals.
package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** BaseContinuationImpl. */
abstract class BaseContinuation : Continuation<Any?> {
    override val context: CoroutineContext get() = throw UnsupportedOperationException()

    override fun resumeWith(result: Result<Any?>) = throw UnsupportedOperationException()

    /** create(value, completion). */
    fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = throw UnsupportedOperationException()
}

/** ContinuationImpl with its cached intercepted continuation. */
abstract class ContinuationWithContext : BaseContinuation() {
    var intercepted: Continuation<Any?>? = null

    fun context(): CoroutineContext = throw UnsupportedOperationException()
}

/** ContinuationImpl, as the merged ResultContinuation extends it (invokeSuspend taking the raw result). */
abstract class ContinuationImpl(completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = throw UnsupportedOperationException()

    override fun resumeWith(result: Result<Any?>) = throw UnsupportedOperationException()

    abstract fun invokeSuspend(res: Any?): Any?
}
