package com.google.android.gms.common.internal

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

/** Play services' argument checks and status exceptions, as the merged auth parcels and callbacks call them. */
object r_2 {
    /** [value], failing with a NullPointerException when it is null. */
    @JvmStatic
    fun <T> g(value: T?): T = Preconditions.checkNotNull(value)

    /** The ApiException that reports [status]. */
    @JvmStatic
    fun k(status: Status): ApiException = ApiExceptionUtil.fromStatus(status)
}
