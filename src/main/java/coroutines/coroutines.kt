/*
 * Exposes the coroutine library's interceptor key and empty context as plain object properties.
 */
package coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** [ContinuationInterceptor.Key]. */
object InterceptorKey {
    val instance: ContinuationInterceptor.Key = ContinuationInterceptor
}

/** [EmptyCoroutineContext]. */
object EmptyContext {
    val instance: EmptyCoroutineContext = EmptyCoroutineContext
}
