package K

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf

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
