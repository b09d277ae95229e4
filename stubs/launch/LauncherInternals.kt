// Stand-ins for activity-compose internals that only the merged rememberLauncherForActivityResult
// (SharedHelpers.S) reaches; LauncherHolder.java holds the real ActivityResultLauncherHolder.
package launch

import java.util.UUID

/** The rememberSaveable key lambda (a random UUID string). */
object KeyFactory {
    val instance: () -> Any? = { UUID.randomUUID().toString() }
}

/** ManagedActivityResultLauncher's internal constructor. */
fun Launcher(holder: LauncherHolder): Launcher = holder.launcher()
