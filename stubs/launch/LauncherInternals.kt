// Compile-only stand-ins for activity-compose internals that only the merged rememberLauncherForActivityResult
// (SharedHelpers.S) reaches.
package launch

/** The rememberSaveable key lambda (a random UUID string). */
object KeyFactory {
    val instance: () -> Any? = { throw UnsupportedOperationException() }
}

/** ActivityResultLauncherHolder (Kotlin-internal). */
class LauncherHolder

/** ManagedActivityResultLauncher's internal constructor. */
fun Launcher(holder: LauncherHolder): Launcher = throw UnsupportedOperationException()
