package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import okhttp3.Headers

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
