package back

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/** The activity's back dispatcher. */
typealias BackDispatcher = OnBackPressedDispatcher

/** The lifecycle owner a back callback is bound to. */
typealias BackOwner = LifecycleOwner
