package app.lifecycle

import androidx.core.view.MenuProvider

/** A [MenuProvider], as the lifecycle observer adds it to the registry. */
typealias LifecycleCallback = MenuProvider
