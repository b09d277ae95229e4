package runtime

import androidx.compose.runtime.Composer

/**
 * Ends the current group: with [isNode] the current node ([Composer.endNode]), else the replace
 * group ([Composer.endReplaceGroup], which also closes a replaceable group).
 */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
