/*
 * Coroutine whose completion wakes its owner thread, so a thread parked waiting on it can resume.
 */
package app.dispatch

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import jobs.EventLoop
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class UnparkingTask(
    context: CoroutineContext,
    val owner: Thread,
    val node: EventLoop?,
) : AbstractCoroutine<Any?>(context, true, true) {
    public override fun afterCompletion(state: Any?) {
        val currentThread = Thread.currentThread()
        // No unpark is needed when completion runs on the owner itself, since that thread is not
        // parked.
        if (currentThread != owner) {
            LockSupport.unpark(owner)
        }
    }
}
