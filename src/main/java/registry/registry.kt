package registry

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner

/** The registry this owner's launchers register with. */
fun ActivityResultRegistryOwner.getActivityResultRegistry(): ActivityResultRegistry = activityResultRegistry
