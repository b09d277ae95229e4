package app.onboarding

import H.composeIn
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The reports top bar's title and the top bar's back button content. */
object ComposableContents {
    /** The reports top bar's title. */
    val topBarTitle: (Composer, Int) -> Unit = { composer, _ -> composeIn(composer) { Text("Reports") } }

    /** The top bar's back button content. */
    val backIcon: (RowScope, Composer, Int) -> Unit =
        { _, composer, _ -> composeIn(composer) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } }
}
