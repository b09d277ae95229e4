package shared

import androidx.compose.runtime.Composer
import runtime.endGroup

/** Shrinker outlines of the compiled composables and messages. */
object Calls {
    /** [prefix], [value] and [suffix] as one string. */
    fun concat(prefix: String, value: Int, suffix: String): String = prefix + value + suffix

    /** Appends [first], [second], [third] and [fourth] to [builder]. */
    fun appendFour(builder: StringBuilder, first: Any?, second: String, third: Any?, fourth: String) {
        builder.append(first).append(second).append(third).append(fourth)
    }

    /** Appends [value] and [suffix] to [builder] and gives its text. */
    fun appendLast(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()

    /** Ends the current group, starts the replaceable group [key] and gives its remembered value. */
    fun restartRemembered(composer: Composer, isNode: Boolean, key: Int): Any? {
        // Order matters: the open group must close before the replaceable group opens.
        composer.endGroup(isNode)
        composer.startReplaceableGroup(key)
        // Reads the slot inside the new group, not the one just closed.
        return composer.rememberedValue()
    }

    /** Stores the layout node's key hash in the composer and sets it on the node through [block]. */
    @Suppress("UNCHECKED_CAST")
    fun setCompositeHash(hash: Int, composer: Composer, keyHash: Int, block: Function2<*, *, Unit>) {
        // Stores the hash first, then queues the node setter through apply.
        composer.updateRememberedValue(hash)
        // The cast only fixes the receiver type; a block of another receiver type fails when the
        // applier runs it.
        composer.apply(keyHash, block as Any?.(Int) -> Unit)
    }
}
