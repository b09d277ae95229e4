package app.imageutil

import android.graphics.Bitmap

/** Coil's image defaults, kept in [app.util2.ImageDefaults]. */
internal typealias ImageDefaults = app.util2.ImageDefaults

/** The default bitmap config, [app.util2.ImageDefaults.HARDWARE_CONFIG]. */
internal val ImageDefaults.config: Bitmap.Config
    get() = HARDWARE_CONFIG
