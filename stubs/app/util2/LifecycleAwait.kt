// Compile-only stand-in for a lifecycle-runtime suspend function (Kotlin-internal) in its compiled form, taking its
// continuation, which the merged ResultContinuation re-enters on resume.
package app.util2

import androidx.lifecycle.Lifecycle
import app.lanvarix.support.ReportPeriods
import kotlin.coroutines.Continuation

fun ReportPeriods.awaitLifecycle(owner: Lifecycle?, continuation: Continuation<Any?>): Any? =
    throw UnsupportedOperationException()
