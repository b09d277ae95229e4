package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** [Continuation], a continuation that the library code resumes or wraps. */
typealias Resumable = Continuation<Any?>

/** [Continuation.context]. */
fun Resumable.context(): CoroutineContext = context

/** [CoroutineContext]. */
typealias ResumeContext = CoroutineContext

/** [ContinuationInterceptor]. */
typealias Interceptor = ContinuationInterceptor

/** [ContinuationInterceptor.Key]. */
object InterceptorKey {
    val instance: ContinuationInterceptor.Key = ContinuationInterceptor
}

/** [EmptyCoroutineContext]. */
object EmptyContext {
    val instance: EmptyCoroutineContext = EmptyCoroutineContext
}
