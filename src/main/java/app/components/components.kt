package app.components

import H.composeIn
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The reports date picker's Cancel button label. */
object IconContents {
    /**
     * Only the composer is used; the row scope and the changed flags are ignored.
     */
    val iconContent: (RowScope, Composer, Int) -> Unit = { _, composer, _ -> composeIn(composer) { Text("Cancel") } }
}
