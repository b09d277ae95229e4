package registry

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner

/** The [ActivityResultRegistry] launchers register with. */
typealias Registry = ActivityResultRegistry

/** An [ActivityResultRegistryOwner], such as the activity. */
typealias RegistryOwner = ActivityResultRegistryOwner

/** The registry this owner's launchers register with. */
fun RegistryOwner.getActivityResultRegistry(): Registry = activityResultRegistry
