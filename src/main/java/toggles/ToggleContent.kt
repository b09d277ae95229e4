@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package toggles

import H.composeIn
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.main.ComposeContent

/**
 * The edit-item sheet's unit dropdown: the read-only unit field anchoring the menu of known units
 * ([ComposeContent]'s menu items), which [onExpandedChange] opens and closes.
 */
class ToggleContent(
    private val unit: String,
    private val expanded: Boolean,
    private val onExpandedChange: Function1<Any?, Unit>,
    private val onUnitChange: Function1<Any?, Unit>,
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeIn(composer) {
                with(scope) {
                    OutlinedTextField(
                        value = unit,
                        onValueChange = {},
                        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
                        readOnly = true,
                        label = { Text("Unit") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
                    )
                    ExposedDropdownMenu(expanded, { onExpandedChange(false) }) {
                        ComposeContent(onUnitChange, 3, onExpandedChange).invoke(this, currentComposer, 0)
                    }
                }
            }
        }
    }
}
