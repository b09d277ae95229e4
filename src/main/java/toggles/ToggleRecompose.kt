package toggles

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.auth.Y_2
import androidx.compose.ui.Modifier

/** Restart block of the edit-item sheet's unit dropdown ([Y_2.UnitDropdown]): re-runs it with the same arguments. */
class ToggleRecompose(
    private val label: String,
    private val action: Function1<String, Unit>,
    private val checked: Boolean,
    private val onCheckedChange: Function1<Boolean, Unit>,
    private val modifier: Modifier?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Re-runs with the captured flags plus the force bit, so the dropdown recomposes; the
        // invoke flags are unused.
        Y_2.UnitDropdown(label, action, checked, onCheckedChange, modifier, composer, K.ComposeRuntime.updateChangedFlags(this.changed or 1))
    }
}
