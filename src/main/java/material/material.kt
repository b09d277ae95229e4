/*
 * Lets code that passes the Composer, changed flags and default masks itself use material3's text,
 * progress indicator, scaffold, bottom sheet and date picker. Colours travel as Long, the raw bits
 * of Color.value, and are rebuilt with Color(value.toULong()). mutedColor and changedLong make
 * that Long from a theme colour. TextViews and Progress hand their arguments to CompiledText and
 * CompiledProgressIndicator. ScaffoldLayout, Sheets and Dialogs make the Material call inside
 * composeIn on the caller's composer. The date picker objects share one display-mode encoding
 * between the state factory and the saver: 1 for Input and 0 for Picker.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package material

import H.composeIn
import app.main.uncheckedAs
import H.isDefault
import H.CompiledText
import H.CompiledProgressIndicator
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode as PickerMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import java.util.Locale

/** ColorScheme.onSurfaceVariant, the muted text colour, as its raw value. */
val ColorScheme.mutedColor: Long get() = onSurfaceVariant.value.toLong()

/** Composer.changed(Long) for a ColorScheme colour, which the compiled code compares packed. */
fun Composer.changedLong(color: Color): Boolean = changed(color.value.toLong())

/** material3 Text(String) in compiled form, as H.CompiledText.text. */
object TextViews {
    // Passes all twenty-one arguments, unchanged and in the same order, to CompiledText.text. Here
    // color is already a Long, such as mutedColor returns; the overload below takes a Color and
    // converts it with color.value.toLong().
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = CompiledText.text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default
    )

    /** The same with a theme colour read from ColorScheme. */
    fun text(
        text: String,
        modifier: Modifier?,
        color: Color,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = CompiledText.text(
        text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer,
        changed, changed1, default
    )
}

/** material3 CircularProgressIndicator in compiled form, as H.CompiledProgressIndicator.circularProgressIndicator. */
object Progress {
    /**
     * Forwards all eight arguments in order. color and trackColor are raw Long colour bits, so a
     * Color c is passed as c.value.toLong().
     */
    fun indicator(
        modifier: Modifier?,
        color: Long,
        strokeWidth: Float,
        trackColor: Long,
        strokeCap: Int,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = CompiledProgressIndicator.circularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, default)
}

/** material3 Scaffold in compiled form (ScaffoldKt.Scaffold-TvnljyQ). */
object ScaffoldLayout {
    /**
     * default.isDefault(i) selects the Material default for the i-th parameter, counting from
     * modifier at 0 to contentWindowInsets at 8. content has no index and is always the caller's.
     */
    fun render(
        modifier: Modifier?,
        topBar: ((Composer, Int) -> Any?)?,
        bottomBar: ((Composer, Int) -> Any?)?,
        snackbarHost: ((Composer, Int) -> Any?)?,
        floatingActionButton: ((Composer, Int) -> Any?)?,
        floatingActionButtonPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: WindowInsets?,
        content: (PaddingValues, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeIn(composer) {
        // The container colour is resolved first because the content colour's default below is
        // contentColorFor(container). A caller-chosen container with a defaulted content colour
        // therefore still gets a matching foreground.
        val container = if (default.isDefault(6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
        // A defaulted slot gets an empty lambda, Modifier or the ScaffoldDefaults insets.
        // Otherwise the caller's function is cast to a composable lambda, and nullable values are
        // asserted with !!, so a null modifier or insets that is not marked default throws.
        Scaffold(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            topBar = if (default.isDefault(1)) ({}) else topBar as @Composable () -> Unit,
            bottomBar = if (default.isDefault(2)) ({}) else bottomBar as @Composable () -> Unit,
            snackbarHost = if (default.isDefault(3)) ({}) else snackbarHost as @Composable () -> Unit,
            floatingActionButton = if (default.isDefault(4)) ({}) else floatingActionButton as @Composable () -> Unit,
            floatingActionButtonPosition = if (default.isDefault(5)) {
                // FabPosition.End matches Scaffold's own default position.
                FabPosition.End
            } else {
                // A given position arrives as an int, which fabPosition maps; for example, 2 gives
                // Center.
                fabPosition(floatingActionButtonPosition)
            },
            containerColor = container,
            contentColor = if (default.isDefault(7)) contentColorFor(container) else Color(contentColor.toULong()),
            contentWindowInsets = if (default.isDefault(8)) ScaffoldDefaults.contentWindowInsets else contentWindowInsets!!,
            content = content.uncheckedAs<@Composable (PaddingValues) -> Unit>(),
        )
    }

    /** A FAB position from its compiled int (0 Start, 1 End, 2 Center, 3 EndOverlay). */
    private fun fabPosition(value: Int): FabPosition = when (value) {
        // The else arm covers 1 and any out-of-range value; for example, both 1 and 9 give
        // FabPosition.End.
        0 -> FabPosition.Start
        2 -> FabPosition.Center
        3 -> FabPosition.EndOverlay
        else -> FabPosition.End
    }
}

/** material3 ModalBottomSheet and its state in compiled form. */
object Sheets {
    /**
     * ModalBottomSheet-dYc4hso. The call lost its default mask, which was 4090: only the dismiss
     * callback, the sheet state and the content are given.
     */
    fun bottomSheet(
        onDismissRequest: () -> Unit,
        modifier: Modifier?,
        sheetState: SheetState,
        sheetMaxWidth: Float,
        shape: Shape?,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        scrimColor: Long,
        dragHandle: ((Composer, Int) -> Any?)?,
        contentWindowInsets: ((Composer, Int) -> WindowInsets)?,
        properties: Any?,
        content: (ColumnScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) = composeIn(composer) {
        // The sheet follows the passed sheetState and reports dismissal through onDismissRequest.
        // content is handed on as a composable ColumnScope lambda through uncheckedAs.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            content = content.uncheckedAs<@Composable ColumnScope.() -> Unit>(),
        )
    }

    /** rememberModalBottomSheetState; R8 moved skipPartiallyExpanded to the end. */
    fun rememberSheetState(changed: Int, default: Int, composer: Composer, skipPartiallyExpanded: Boolean): SheetState {
        // rememberModalBottomSheetState keeps the state in the caller's composition, so later
        // recompositions at this call site get the same SheetState back. When
        // skipPartiallyExpanded is true, the sheet opens straight to full height.
        val state: @Composable () -> SheetState = { rememberModalBottomSheetState(skipPartiallyExpanded) }
        // The cast treats the composable lambda as a function of Composer and Int. Invoking it
        // with the caller's composer and 0 runs the remember inside the current composition.
        @Suppress("UNCHECKED_CAST")
        return (state as (Composer, Int) -> SheetState)(composer, 0)
    }
}

/** material3 DatePickerDialog in compiled form (DatePickerDialog-GmEhDVc). */
object Dialogs {
    /** The call lost its default mask, which was 244: modifier, shape, elevation, colors, properties. */
    fun pickerDialog(
        onDismissRequest: () -> Unit,
        confirmButton: (Composer, Int) -> Any?,
        modifier: Modifier?,
        dismissButton: ((Composer, Int) -> Any?)?,
        shape: Shape?,
        tonalElevation: Float,
        colors: Any?,
        properties: Any?,
        content: (ColumnScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        // confirmButton is cast straight to a composable lambda. dismissButton uses a nullable
        // cast, so a null passes through and the dialog shows no dismiss button.
        DatePickerDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton as @Composable () -> Unit,
            dismissButton = dismissButton as (@Composable () -> Unit)?,
            content = content.uncheckedAs<@Composable ColumnScope.() -> Unit>(),
        )
    }
}

/** The DatePickerDefaults values that the inlined rememberDatePickerState reads. */
object DateDefaults {
    /** DatePickerDefaults itself, read and not used. */
    val height: DatePickerDefaults get() = DatePickerDefaults

    /**
     * DatePickerDefaults.YearRange is the default range of years the picker allows. The saver
     * stores the first and last years of a state's range.
     */
    val yearRange: IntRange get() = DatePickerDefaults.YearRange

    /** DatePickerDefaults.AllDates. */
    val displayMode: SelectableDates get() = DatePickerDefaults.AllDates
}

/** The state factory of the inlined rememberDatePickerState. */
class PickerStateFactory(
    private val initialSelectedDateMillis: Long?,
    private val initialDisplayedMonthMillis: Long?,
    private val yearRange: IntRange,
    private val initialDisplayMode: Int,
    private val selectableDates: SelectableDates,
    private val locale: Locale,
) : () -> DatePickerState {
    /**
     * DatePickerState takes the locale first. initialDisplayMode 1 gives Input, and any other
     * value, 0 included, gives Picker. This is the same encoding PickerStates.saver writes, so a
     * saved Input mode comes back as Input.
     */
    override fun invoke(): DatePickerState = DatePickerState(
        locale,
        initialSelectedDateMillis,
        initialDisplayedMonthMillis,
        yearRange,
        if (initialDisplayMode == 1) PickerMode.Input else PickerMode.Picker,
        selectableDates,
    )
}

/** The save half of the date picker state's saver. */
object PickerStates {
    /**
     * The list order is what a restore must read back: selected date millis (null when none),
     * displayed month millis, first year, last year, mode. For example, no selection over
     * 1900..2100 in picker mode saves [null, month, 1900, 2100, 0]. Locale and selectable dates
     * are not stored.
     */
    val saver: (SaverScope, DatePickerState) -> List<Any?> = { _, state ->
        listOf(
            state.selectedDateMillis,
            state.displayedMonthMillis,
            state.yearRange.first,
            state.yearRange.last,
            if (state.displayMode == PickerMode.Input) 1 else 0,
        )
    }
}
