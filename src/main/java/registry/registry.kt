package registry

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner

/** The [ActivityResultRegistry] launchers register with. */
typealias Registry = ActivityResultRegistry

/** An [ActivityResultRegistryOwner], such as the activity. */
typealias RegistryOwner = ActivityResultRegistryOwner
