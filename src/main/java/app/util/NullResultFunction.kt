/*
 * Provides one shared zero-argument function whose every call returns null.
 */
package app.util

import kotlin.jvm.internal.Lambda

internal object NullResultFunction : Lambda<Any?>(0), () -> Any? {
    override fun invoke() = null
}
