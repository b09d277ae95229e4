package editor

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.auth.Y_2
import androidx.compose.ui.Modifier

/** Restart block of the edit-item sheet's labelled text field ([Y_2.LabeledTextField]): re-runs it with the same arguments. */
class FieldRecompose(
    private val label: String,
    private val value: String,
    private val modifier: Modifier?,
    private val keyboardType: Int,
    private val onValueChange: Function1<String, Unit>,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The invoke parameter is unused. Bit 0 forces a re-run; defaults passes unchanged, so an
        // omitted modifier keeps its default again.
        Y_2.LabeledTextField(label, value, modifier, keyboardType, onValueChange, composer, K.ComposeRuntime.updateChangedFlags(this.changed or 1), defaults)
    }
}
