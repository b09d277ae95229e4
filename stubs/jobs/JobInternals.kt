// Compile-only stand-ins for kotlinx.coroutines internals (Kotlin-internal or private) that only the merged job
// node JobNodeBase and the blocking coroutine UnparkingTask reach.
package jobs

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/** Incomplete: a job state that is not final yet. */
interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}

/** NodeList: the list of a job's completion handlers. */
class NodeList

/** EMPTY_ACTIVE: the state of an active job with no handlers. */
val EMPTY_ACTIVE: Any get() = throw UnsupportedOperationException()

/** hexAddress: the identity hash code in hex. */
val Any.hexAddress: String get() = throw UnsupportedOperationException()

/** JobSupport, with its private state field updater. */
abstract class JobSupport : Job {
    companion object {
        val STATE: AtomicReferenceFieldUpdater<JobSupport, Any?> get() = throw UnsupportedOperationException()
    }
}

/** EventLoop: the dispatcher a blocking coroutine runs its events on. */
abstract class EventLoop : CoroutineDispatcher()
