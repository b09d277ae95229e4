/*
 * Exposes autoSaver and LocalSaveableStateRegistry through object properties for callers that need
 * them as members.
 */
package saveable

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

/** The default saver of rememberSaveable. */
object Savers {
    /** [autoSaver]. */
    val auto: Saver<Any?, out Any> get() = autoSaver()
}

/** [LocalSaveableStateRegistry]. */
object RegistryLocals {
    /**
     * The getter returns LocalSaveableStateRegistry on each read.
     */
    val local: ProvidableCompositionLocal<SaveableStateRegistry?> get() = LocalSaveableStateRegistry
}

/** [LocalSaveableStateRegistry]. */
object LocalRegistry {
    /**
     * This is the same local as RegistryLocals.local.
     */
    val local: ProvidableCompositionLocal<SaveableStateRegistry?> get() = LocalSaveableStateRegistry
}
