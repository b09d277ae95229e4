// Compile-only stand-ins for runtime-saveable internals that only the merged rememberSaveable (S_2.X) and
// rememberSaveableStateHolder (SharedHelpers.T) reach.
package saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/** SaveableHolder (package-private): the saved value of rememberSaveable with its inputs. */
class SaveableHolder(saver: Any, registry: SaveableStateRegistry?, key: String?, value: Any?, inputs: Array<Any?>) {
    val inputs: Array<Any?>? = null
    val value: Any? = null
}

/** rememberSaveable's SideEffect block that updates the holder. */
class HolderUpdate(holder: SaveableHolder, saver: Any, registry: SaveableStateRegistry?, key: String?, value: Any?, inputs: Array<Any?>) :
    () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException()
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
