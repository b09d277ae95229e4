package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import okhttp3.Headers

/** Compose runtime state functions for the Java callers. */
object ComposerHelpers {
    /** [androidx.compose.runtime.mutableStateOf] with the given policy. */
    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}

/**
 * Ends the current group: with [isNode] the current node ([Composer.endNode]), else the replace
 * group ([Composer.endReplaceGroup], which also closes a replaceable group).
 */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** Sets the restart block of the scope ([ScopeUpdateScope.updateScope]); it cannot be read back. */
var ScopeUpdateScope.block: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value)

/** A new [Headers.Builder]. */
fun NameValueBuilder(@Suppress("UNUSED_PARAMETER") kind: Int): Headers.Builder = Headers.Builder()
