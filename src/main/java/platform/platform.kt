package platform

import androidx.compose.ui.platform.ViewConfiguration

/** The handwriting slop, as a call. */
fun ViewConfiguration.handwritingSlop(): Float = handwritingSlop

/** The touch slop, as a call. */
fun ViewConfiguration.touchSlop(): Float = touchSlop

/** The double tap timeout, as a call. */
fun ViewConfiguration.doubleTapTimeoutMillis(): Long = doubleTapTimeoutMillis
