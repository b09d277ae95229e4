package launch

import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.ProvidableCompositionLocal

/** activity-compose's [ManagedActivityResultLauncher], what rememberLauncherForActivityResult returns. */
typealias Launcher = ManagedActivityResultLauncher<Any?, Any?>

/** The local behind [LocalActivityResultRegistryOwner]. */
object LocalRegistryOwner {
    /** The library keeps the local private: it is read off a value provided for it. */
    @Suppress("UNCHECKED_CAST")
    val local: ProvidableCompositionLocal<ActivityResultRegistryOwner?> =
        (LocalActivityResultRegistryOwner provides NoOwner).compositionLocal as ProvidableCompositionLocal<ActivityResultRegistryOwner?>

    /** The owner provided to read the local; never asked for its registry. */
    private object NoOwner : ActivityResultRegistryOwner {
        // Throws if ever asked; the owner only builds the provided value whose local is read, and
        // that read never reaches the registry.
        override val activityResultRegistry: ActivityResultRegistry get() = throw UnsupportedOperationException()
    }
}
