// Stand-ins for runtime-saveable internals that only the merged rememberSaveable (S_2.X) and
// rememberSaveableStateHolder (SharedHelpers.T) reach. SaveableHolder and HolderUpdate do the library's work
// (rememberSaveable runs through them); the others are compile-only.
package saveable

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * SaveableHolder (package-private): the saved value of rememberSaveable with its inputs, registered with the
 * registry under its key while remembered.
 */
class SaveableHolder(
    private var saver: Any,
    private var registry: SaveableStateRegistry?,
    private var key: String?,
    value: Any?,
    inputs: Array<Any?>,
) : SaverScope, RememberObserver {
    var inputs: Array<Any?>? = inputs
        private set
    var value: Any? = value
        private set
    private var entry: SaveableStateRegistry.Entry? = null

    @Suppress("UNCHECKED_CAST")
    private val valueProvider: () -> Any? = {
        with(saver as Saver<Any?, Any>) { save(requireNotNull(value) { "Value should be initialized" }) }
    }

    /** Takes the new arguments, registering again when the registry or key changed. */
    fun update(saver: Any, registry: SaveableStateRegistry?, key: String?, value: Any?, inputs: Array<Any?>) {
        val entryIsOutdated = this.registry !== registry || this.key != key
        this.registry = registry
        this.key = key
        this.saver = saver
        this.value = value
        this.inputs = inputs
        if (entry != null && entryIsOutdated) {
            entry?.unregister()
            entry = null
            register()
        }
    }

    private fun register() {
        val registry = registry ?: return
        val saved = valueProvider()
        require(saved == null || registry.canBeSaved(saved)) { "$saved cannot be saved by rememberSaveable" }
        entry = registry.registerProvider(key!!, valueProvider)
    }

    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true

    override fun onRemembered() = register()

    override fun onForgotten() {
        entry?.unregister()
    }

    override fun onAbandoned() {
        entry?.unregister()
    }
}

/** rememberSaveable's SideEffect block that updates the holder. */
class HolderUpdate(
    private val holder: SaveableHolder,
    private val saver: Any,
    private val registry: SaveableStateRegistry?,
    private val key: String?,
    private val value: Any?,
    private val inputs: Array<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        holder.update(saver, registry, key, value, inputs)
        return Unit
    }
}

/** SaveableStateHolderImpl (package-private). */
class StateHolder {
    /** setParentSaveableStateRegistry. */
    var registry: SaveableStateRegistry? = null

    companion object {
        /** The holder's saver. */
        val saver: Saver<Any?, Any> get() = throw UnsupportedOperationException()
    }
}

/** rememberSaveableStateHolder's init lambda (a new SaveableStateHolderImpl). */
object HolderFactory {
    val instance: () -> Any? = { throw UnsupportedOperationException() }
}
