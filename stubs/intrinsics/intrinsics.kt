// Compile-only stand-ins for the Kotlin standard library's continuation classes of createCoroutineUnintercepted and
// startCoroutineUninterceptedOrReturn (IntrinsicsKt__IntrinsicsJvmKt's anonymous classes), which only the merged
// SharedHelpers.w and c0 build.
package intrinsics

import continuations.BaseContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** createSimpleCoroutineForSuspendFunction's continuation for an empty context. */
class WrappedContinuation(completion: Continuation<Any?>) : BaseContinuation()

/** createSimpleCoroutineForSuspendFunction's continuation for [context]. */
class ContextualContinuation(completion: Continuation<Any?>, context: CoroutineContext) : BaseContinuation()

/** createCoroutineUnintercepted's continuation for an empty context. */
class CreatedContinuation(completion: Continuation<Any?>, receiver: Any?, block: Any) : BaseContinuation()

/** createCoroutineUnintercepted's continuation for [context]. */
class ContextualCreatedContinuation(completion: Continuation<Any?>, context: CoroutineContext, block: Any, receiver: Any?) :
    BaseContinuation()
