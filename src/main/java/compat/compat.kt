package compat

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

/** Context calls of API 29 (AppOpsManagerCompat's Api29Impl). */
object ContextApi {
    /** The package name app-op checks are made for. */
    fun opPackageName(context: Context): String = context.opPackageName
}

/** Handler calls of API 28 (HandlerCompat's Api28Impl). */
object HandlerApi28 {
    /** A handler on [looper] whose messages are not bound by vsync. */
    fun createAsync(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
