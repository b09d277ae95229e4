// Compile-only stand-in for a lifecycle-runtime suspend function (Kotlin-internal) in its compiled form, taking its
// continuation, which the merged ResultContinuation re-enters on resume.
package app.util2

import androidx.lifecycle.p_2
import app.lanvarix.support.ReportPeriods
import kotlin.coroutines.Continuation

fun ReportPeriods.awaitLifecycle(owner: p_2?, continuation: Continuation<Any?>): Any? =
    throw UnsupportedOperationException()
