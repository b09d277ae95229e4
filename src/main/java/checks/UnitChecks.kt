package checks

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

/** Unit checks and saver construction the merged text style and date picker code calls. */
object UnitChecks {
    /** Whether [value] is [TextUnit.Unspecified]. */
    fun isUnspecified(value: TextUnit): Boolean = value.isUnspecified

    /** A [Saver] that stores a value by [save] and rebuilds it by [restore]. */
    fun <Original, Saveable : Any> saverOf(
        save: SaverScope.(value: Original) -> Saveable?,
        restore: (value: Saveable) -> Original?,
    ): Saver<Original, Saveable> = Saver(save, restore)
}
