package com.google.android.gms.internal.auth

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

/** Completes a task from a received status, as the status callback x1_2 does for its kind 0. */
object c_2 {
    /** Sets [result] on [source] when [status] succeeded, else fails it with the status's ApiException. */
    @JvmStatic
    fun c(status: Status, result: Any?, source: TaskCompletionSource<Any?>) =
        TaskUtil.setResultOrApiException(status, result, source)
}
