/*
 * A three-argument composable body that writes one fixed button label for its id, inside a
 * RowScope and using the given Composer. The companion holds one shared instance per label, so
 * callers reuse them instead of building new ones. Each branch casts its arguments the same way
 * and applies the same skip test before writing text.
 */
package app.export

import H.CompiledText
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Ids 0 to 3 each have their own label. Any other id reaches the else branch and shows "Cancel".
 */
internal class ExportButtonContent(val id: Int) : (Any, Any, Any) -> Any {
    override fun invoke(obj: Any, obj2: Any, obj3: Any): Any {
        when (id) {
            0 -> {
                val scope = obj as RowScope
                val composer = obj2 as Composer
                // The label is skipped only when bits 0x11 of the third argument equal exactly 16
                // and composer.skipping is true. For example, 0x10 with skipping true takes the else branch,
                // while 0x11 or 0x01 always emit the label.
                if (((obj3 as Number).toInt() and 0x11) != 16 || !composer.skipping) {
                    // All five branches pass identical arguments to CompiledText.text except the
                    // label, so any change to the other arguments has to be copied into every
                    // branch.
                    CompiledText.text("Change dates", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    // When skipping, skipToGroupEnd tells the Composer to keep the content it
                    // composed before, so the label stays on screen without being emitted again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val scope = obj as RowScope
                val composer = obj2 as Composer
                // This is the same skip test as in the first branch. A third argument that is not
                // a Number, or a second that is not a Composer, throws a ClassCastException.
                if (((obj3 as Number).toInt() and 0x11) != 16 || !composer.skipping) {
                    CompiledText.text("PDF", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val scope = obj as RowScope
                val composer = obj2 as Composer
                if (((obj3 as Number).toInt() and 0x11) != 16 || !composer.skipping) {
                    CompiledText.text("MD", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val scope = obj as RowScope
                val composer = obj2 as Composer
                if (((obj3 as Number).toInt() and 0x11) != 16 || !composer.skipping) {
                    CompiledText.text("Download calorie log (.md)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val scope = obj as RowScope
                val composer = obj2 as Composer
                if (((obj3 as Number).toInt() and 0x11) != 16 || !composer.skipping) {
                    CompiledText.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Each constant is created once when the class loads. The id given to each one must match its
     * label in invoke; CANCEL uses 4, which reaches the else branch.
     */
    companion object {
        @JvmField
        val CANCEL: ExportButtonContent = ExportButtonContent(4)

        @JvmField
        val CHANGE_DATES: ExportButtonContent = ExportButtonContent(0)

        @JvmField
        val DOWNLOAD_LOG: ExportButtonContent = ExportButtonContent(3)

        @JvmField
        val MD: ExportButtonContent = ExportButtonContent(2)

        @JvmField
        val PDF: ExportButtonContent = ExportButtonContent(1)
    }
}
