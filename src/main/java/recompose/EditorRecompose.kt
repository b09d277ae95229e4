package recompose

import androidx.compose.runtime.Composer
import app.meallog.MealItemEditorState
import com.google.android.gms.internal.auth.Y_2

/**
 * Restart block of the edit-item bottom sheet ([Y_2.EditItemSheet]) when [kind] is 1, the only kind the sheet
 * uses: re-runs it with the same arguments.
 */
class EditorRecompose(
    private val editor: MealItemEditorState,
    private val onEditorChange: Function1<Any?, Unit>,
    private val onSave: Function0<Unit>,
    private val onDelete: Function0<Unit>?,
    private val onDismiss: Function0<Unit>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Fails at once on any other kind instead of re-running the wrong composable.
        check(kind == 1) { "Unknown restart kind $kind" }
        // The stored mask, with bit 0 set, forces the sheet to run; the incoming changed is
        // ignored.
        Y_2.EditItemSheet(editor, onEditorChange, onSave, onDelete, onDismiss, composer, K.ComposeRuntime.updateChangedFlags(this.changed or 1))
    }
}
