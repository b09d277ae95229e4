package app.util2

import androidx.lifecycle.Lifecycle
import app.lanvarix.support.ReportPeriods
import kotlin.coroutines.Continuation
import continuations.ContinuationImpl

// Continuation state for ReportPeriods.awaitLifecycle; the sign bit of state marks a resumed call.
internal class ResultContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    var owner: Lifecycle? = null
    var state: Int = 0
    var result: Any? = null

    override fun invokeSuspend(res: Any?): Any? {
        this.result = res
        // Setting the sign bit before re-entry is what lets awaitLifecycle tell this resumed call
        // from a first call.
        this.state = this.state or Int.MIN_VALUE
        // Null as the first argument works because the resumed call reads its inputs from this
        // continuation.
        return ReportPeriods.awaitLifecycle(null, this)
    }
}
