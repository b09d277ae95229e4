package app.ui

import android.view.View
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.LocalView

/** The composition local of the view that hosts the window. */
object DialogLocals {
    @JvmField
    val windowLocal: CompositionLocal<View> = LocalView
}
