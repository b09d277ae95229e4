package K

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import okhttp3.Headers

/** Compose runtime functions that the compiled code calls through one holder. */
object ComposeRuntime {
    /** The changed flags for a restart of the same call (the runtime's updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = RuntimeInternals.updateChangedFlags(flags)

    /** [mutableStateOf] with the given policy. */
    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** Updater.set: applies [block] to the current node when [value] is new. */
    @JvmStatic
    fun <T, V> updateNode(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

    /** Throws the runtime's internal error for [message] (composeImmediateRuntimeError). */
    @JvmStatic
    fun composeImmediateRuntimeError(message: String) = RuntimeInternals.composeImmediateRuntimeError(message)
}

/**
 * Two builders that the shrinker merged into one class, told apart by [kind]: 1 is OkHttp's
 * [Headers.Builder] (the HTTP cache entry), 2 is Compose's [PathBuilder] (the icon paths). Each call
 * goes to the real builder.
 */
class U0_2(kind: Int) {
    private val headers = if (kind == 1) Headers.Builder() else null
    private val path = if (kind == 2) PathBuilder() else null

    /** The path's nodes: the icon code adds nodes to this list itself. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val e: ArrayList<PathNode>? = path?.nodes as ArrayList<PathNode>?

    /** [Headers.Builder.add]. */
    fun b(name: String, value: String) {
        headers!!.add(name, value)
    }

    /** [Headers.Builder.build]. */
    fun c(): Headers = headers!!.build()

    /** [PathBuilder.close]. */
    fun d() {
        path!!.close()
    }

    /** [PathBuilder.curveToRelative]. */
    fun e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path!!.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    /** [PathBuilder.horizontalLineToRelative]. */
    fun f(dx: Float) {
        path!!.horizontalLineToRelative(dx)
    }

    /** [PathBuilder.lineTo]. */
    fun g(x: Float, y: Float) {
        path!!.lineTo(x, y)
    }

    /** [PathBuilder.lineToRelative]. */
    fun h(dx: Float, dy: Float) {
        path!!.lineToRelative(dx, dy)
    }

    /** [PathBuilder.moveTo]. */
    fun i(x: Float, y: Float) {
        path!!.moveTo(x, y)
    }

    /** [PathBuilder.reflectiveCurveToRelative]. */
    fun j(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        path!!.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    }

    /** [PathBuilder.verticalLineToRelative]. */
    fun l(dy: Float) {
        path!!.verticalLineToRelative(dy)
    }
}
