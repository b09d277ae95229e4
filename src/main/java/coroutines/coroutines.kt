package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** [Continuation.context]. */
fun Continuation<Any?>.context(): CoroutineContext = context

/** [ContinuationInterceptor.Key]. */
object InterceptorKey {
    val instance: ContinuationInterceptor.Key = ContinuationInterceptor
}

/** [EmptyCoroutineContext]. */
object EmptyContext {
    val instance: EmptyCoroutineContext = EmptyCoroutineContext
}
