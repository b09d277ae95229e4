/*
 * Node registered on a job, which holds it either directly as its state or inside a node list;
 * dispose unregisters it from whichever holds it.
 */
package app.dispatch

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import jobs.EMPTY_ACTIVE
import jobs.Incomplete
import kotlinx.coroutines.Job
import jobs.JobSupport
import jobs.NodeList
import jobs.hexAddress
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@OptIn(InternalCoroutinesApi::class)
abstract class JobNodeBase : LockFreeLinkedListNode(), DisposableHandle, Incomplete {
    /**
     * job must be set before dispose, getParent or toString is called.
     */
    lateinit var job: JobSupport

    override val isActive: Boolean
        get() = true

    abstract fun onCancelled(cause: Throwable?)

    override fun dispose() {
        val currentJob = job
        // Retries until it can act: a lone node is swapped for EMPTY_ACTIVE by compare-and-set, a
        // node inside a list unlinks itself, and any other state needs nothing.
        while (true) {
            val currentState = JobSupport.STATE.get(currentJob)
            if (currentState !is JobNodeBase) {
                if (currentState is Incomplete) {
                    if (currentState.list != null) {
                        remove()
                    }
                }
                return
            }
            if (currentState !== this) {
                return
            }
            if (JobSupport.STATE.compareAndSet(currentJob, currentState, EMPTY_ACTIVE)) {
                break
            }
        }
    }

    override val list: NodeList?
        get() = null

    open fun getParent(): Job = job

    abstract fun isCancelling(): Boolean

    override fun toString(): String {
        return "${javaClass.simpleName}@${hexAddress}[${"job@${job.hexAddress}"}]"
    }
}
