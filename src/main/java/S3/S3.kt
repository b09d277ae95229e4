package S3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.meallog.VoiceInputControls

/** Icon caches and getters that R8 merged into one holder. */
object d_2 {
    /** Icons.Filled.Delete, built once by EntryLambdas. */
    @JvmField
    var deleteIcon: ImageVector? = null

    /** Icons.Filled.PhotoCamera, built once by EntryLambdas. */
    @JvmField
    var photoCameraIcon: ImageVector? = null

    /** The previous-month arrow. */
    @JvmStatic
    fun previousMonthArrow(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft
}

/** Icon caches and getters that R8 merged into one holder. */
object l_2 {
    /** Icons.Filled.PhotoLibrary, built once by EntryLambdas. */
    @JvmField
    var photoLibraryIcon: ImageVector? = null

    /** The edit icon. */
    @JvmStatic
    fun editIcon(): ImageVector = Icons.Filled.Edit

    /** The next-month arrow. */
    @JvmStatic
    fun nextMonthArrow(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

    /** [VoiceInputControls] in compiled form; bit 0x40 of [defaults] leaves the modifier at its default. */
    @JvmStatic
    fun voiceInputControls(
        enabled: Boolean,
        isListening: Boolean,
        onPartialResult: (String) -> Unit,
        onFinalResult: (String) -> Unit,
        onListeningChange: (Boolean) -> Unit,
        onError: (String) -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // 0x40 is bit 6, the modifier's position. A null modifier also falls back to Modifier, so
        // unlike the wrappers in H a missing modifier never throws here.
        val content: @Composable () -> Unit = {
            VoiceInputControls(
                enabled,
                isListening,
                onPartialResult,
                onFinalResult,
                onListeningChange,
                onError,
                if (defaults and 0x40 != 0 || modifier == null) Modifier else modifier,
            )
        }
        // This is the same cast composeIn makes. The caller's changed and defaults are not
        // forwarded, and 1 is passed as the changed value.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
