package E3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** kotlinx.coroutines.flow's terminal operators. */
object I_2 {
    /** [Flow.first]: the first value the flow emits. */
    suspend fun j(flow: Flow<*>): Any? = flow.first()
}
