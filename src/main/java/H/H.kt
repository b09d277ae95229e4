/*
 * Bridges callers that hand over a Composer, flag ints and raw arguments onto Material 3
 * composables: colours as raw longs, text units as packed longs, and overflow and stroke caps as
 * ints. Each bridge method reads its default mask bit by bit. For each parameter whose bit is set,
 * it substitutes the library default; otherwise it decodes or unwraps the value that was passed.
 * It then runs the library call inside the caller's composer through composeIn. None of the
 * methods read the changed flags, and the small decoders map every unknown int to a fixed
 * fallback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package H

import androidx.compose.foundation.BorderStroke
import app.main.uncheckedAs
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** ColorScheme.onSurfaceVariant as the raw colour value that compiled calls pass. */
val ColorScheme.onSurfaceVariantValue: Long get() = onSurfaceVariant.value.toLong()

/**
 * Runs [content] in the caller's composition: a compiled call hands its composer here, and the
 * library composable inside is called in source form.
 */
internal fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    // The cast treats a composable lambda as a function of the composer and a changed int. That
    // int is always 1, whatever flags the caller had.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/** True when the caller's default mask leaves parameter [index] to the library's default. */
internal fun Int.isDefault(index: Int): Boolean = this and (1 shl index) != 0

/** A text unit from its packed compiled form (type in the high word, value in the low word). */
internal fun textUnit(packed: Long): TextUnit {
    // The low 32 bits are the float's bits. For example, 0x1_4180_0000 has low word 0x41800000,
    // which is 16.0f, and type word 0x1, which gives 16.sp.
    val value = Float.fromBits(packed.toInt())
    // Only bits 32 to 39 decide the unit, and higher bits are ignored. A tag of 0 or any tag other
    // than 1 and 2 yields Unspecified, and the float is then dropped.
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** A text overflow from its compiled int (1 Clip, 2 Ellipsis, 3 Visible). */
internal fun textOverflow(value: Int): TextOverflow = when (value) {
    // Every int other than 2 and 3 becomes Clip, including 1, 0 and negative values.
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** material3 Text(String) in compiled form (TextKt.Text--4IGK_g). */
object CompiledText {
    /**
     * Bit i of default stands for the i-th parameter, counting text as 0. Text itself has no
     * default bit and is always forwarded.
     */
    @JvmStatic
    @JvmName("text")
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
    ) = composeIn(composer) {
        // For example, default 0x10002 sets bits 1 and 16, so modifier becomes Modifier and style
        // becomes LocalTextStyle.current, while color, sizes and the other arguments are decoded
        // from what was passed. Modifier and style use !!, so they must be non-null whenever their
        // bit is clear.
        Text(
            text = text,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            color = if (default.isDefault(2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (default.isDefault(3)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle = if (default.isDefault(4)) null else fontStyle,
            fontWeight = if (default.isDefault(5)) null else fontWeight,
            fontFamily = if (default.isDefault(6)) null else fontFamily,
            letterSpacing = if (default.isDefault(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration = if (default.isDefault(8)) null else textDecoration,
            textAlign = if (default.isDefault(9)) null else textAlign,
            lineHeight = if (default.isDefault(10)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (default.isDefault(11)) TextOverflow.Clip else textOverflow(overflow),
            softWrap = if (default.isDefault(12)) true else softWrap,
            maxLines = if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default.isDefault(14)) 1 else minLines,
            onTextLayout = if (default.isDefault(15)) null else onTextLayout,
            style = if (default.isDefault(16)) LocalTextStyle.current else style!!,
        )
    }
}

/** material3 Icon(ImageVector) in compiled form (IconKt.Icon-ww6aTOc). */
object CompiledIcon {
    /**
     * Bits 2 and 3 cover modifier and tint. The vector and contentDescription are passed through
     * unchanged, and a null description stays null.
     */
    @JvmStatic
    fun icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeIn(composer) {
        // The default tint reads LocalContentColor.current, which only works inside composition.
        // That is why this read happens within composeIn, not before it.
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            tint = if (default.isDefault(3)) LocalContentColor.current else Color(tint.toULong()),
        )
    }
}

/** material3 FilterChip in compiled form; the call lost its default mask, which was 4088. */
object CompiledFilterChip {
    /**
     * Counting selected as 0, the mask 4088 sets bits 3 through 11, that is, modifier through
     * interactionSource. Every parameter after label therefore takes FilterChip's own default.
     */
    @JvmStatic
    fun filterChip(
        selected: Boolean,
        onClick: () -> Unit,
        label: (Composer, Int) -> Any?,
        modifier: Modifier?,
        enabled: Boolean,
        leadingIcon: ((Composer, Int) -> Any?)?,
        trailingIcon: ((Composer, Int) -> Any?)?,
        shape: Shape?,
        colors: SelectableChipColors?,
        elevation: SelectableChipElevation?,
        border: BorderStroke?,
        interactionSource: MutableInteractionSource?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) = composeIn(composer) {
        // Only selected, onClick and label are forwarded. The label cast relies on the passed
        // lambda also being callable as a composable lambda.
        FilterChip(selected = selected, onClick = onClick, label = label as @Composable () -> Unit)
    }
}

/** material3 buttons and SnackbarHost in compiled form (ButtonKt, SnackbarHostKt). */
object CompiledButtons {
    /** Button. */
    @JvmStatic
    fun button(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: BorderStroke?,
        contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?,
        content: (RowScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeIn(composer) {
        // With onClick as bit 0, bits 1 to 8 cover modifier through interactionSource, and content
        // is always forwarded. Shape, colors and contentPadding use !! when their bit is clear.
        // Elevation, border and interactionSource pass through as given, null included.
        Button(
            onClick = onClick,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            shape = if (default.isDefault(3)) ButtonDefaults.shape else shape!!,
            colors = if (default.isDefault(4)) ButtonDefaults.buttonColors() else colors!!,
            elevation = if (default.isDefault(5)) ButtonDefaults.buttonElevation() else elevation,
            border = if (default.isDefault(6)) null else border,
            contentPadding = if (default.isDefault(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            interactionSource = if (default.isDefault(8)) null else interactionSource,
            content = content.uncheckedAs<@Composable RowScope.() -> Unit>(),
        )
    }

    /** Button in source form. */
    @Composable
    fun button(onClick: () -> Unit, modifier: Modifier, content: (RowScope, Composer, Int) -> Any?) {
        // This overload is itself composable, so composable code can call it directly without a
        // composer or mask. Every parameter other than onClick, modifier and content keeps
        // Button's default.
        Button(onClick = onClick, modifier = modifier, content = content.uncheckedAs<@Composable RowScope.() -> Unit>())
    }

    /** OutlinedButton. */
    @JvmStatic
    fun outlinedButton(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: BorderStroke?,
        contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?,
        content: (RowScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeIn(composer) {
        // The enabled value is resolved first because two arguments need it: enabled, and the
        // default border, which outlinedButtonBorder draws differently for a disabled button.
        val isEnabled = if (default.isDefault(2)) true else enabled
        // Same bit layout as button. When bit 5 is set, elevation defaults to null; when bit 6 is
        // set, the border comes from the resolved isEnabled rather than the raw flag.
        OutlinedButton(
            onClick = onClick,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = isEnabled,
            shape = if (default.isDefault(3)) ButtonDefaults.outlinedShape else shape!!,
            colors = if (default.isDefault(4)) ButtonDefaults.outlinedButtonColors() else colors!!,
            elevation = if (default.isDefault(5)) null else elevation,
            border = if (default.isDefault(6)) ButtonDefaults.outlinedButtonBorder(isEnabled) else border,
            contentPadding = if (default.isDefault(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            interactionSource = if (default.isDefault(8)) null else interactionSource,
            content = content.uncheckedAs<@Composable RowScope.() -> Unit>(),
        )
    }

    /** OutlinedButton in source form. */
    @Composable
    fun outlinedButton(onClick: () -> Unit, modifier: Modifier, content: (RowScope, Composer, Int) -> Any?) {
        // Composable overload like button's, keeping every other OutlinedButton parameter at its
        // default.
        OutlinedButton(onClick = onClick, modifier = modifier, content = content.uncheckedAs<@Composable RowScope.() -> Unit>())
    }

    /** SnackbarHost; the call lost its default mask, which was 6 (modifier and snackbar). */
    @JvmStatic
    fun snackbarHost(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int) =
        composeIn(composer) {
            // Mask 6 sets bits 1 and 2, so modifier and snackbar both take SnackbarHost's
            // defaults, and only hostState is forwarded.
            SnackbarHost(hostState = hostState)
        }

    /** TextButton. */
    @JvmStatic
    fun textButton(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: BorderStroke?,
        contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?,
        content: (RowScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeIn(composer) {
        // Same bit layout as button, but the defaults are the text-button ones: textShape,
        // textButtonColors and TextButtonContentPadding.
        TextButton(
            onClick = onClick,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            shape = if (default.isDefault(3)) ButtonDefaults.textShape else shape!!,
            colors = if (default.isDefault(4)) ButtonDefaults.textButtonColors() else colors!!,
            elevation = if (default.isDefault(5)) null else elevation,
            border = if (default.isDefault(6)) null else border,
            contentPadding = if (default.isDefault(7)) ButtonDefaults.TextButtonContentPadding else contentPadding!!,
            interactionSource = if (default.isDefault(8)) null else interactionSource,
            content = content.uncheckedAs<@Composable RowScope.() -> Unit>(),
        )
    }
}

/** material3 CircularProgressIndicator (indeterminate) in compiled form (-LxG7B9w). */
object CompiledProgressIndicator {
    /**
     * This composable has no leading required parameter, so modifier is bit 0 and strokeCap is bit
     * 4.
     */
    @JvmStatic
    fun circularProgressIndicator(
        modifier: Modifier?,
        color: Long,
        strokeWidth: Float,
        trackColor: Long,
        strokeCap: Int,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeIn(composer) {
        // Colours are raw packed longs, and strokeWidth is a dp count. For example, 4f becomes
        // 4.dp unless bit 2 is set.
        CircularProgressIndicator(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            color = if (default.isDefault(1)) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
            strokeWidth = if (default.isDefault(2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            trackColor = if (default.isDefault(3)) {
                // This default is read from the theme during composition, which is why it is
                // evaluated inside composeIn.
                ProgressIndicatorDefaults.circularIndeterminateTrackColor
            } else {
                Color(trackColor.toULong())
            },
            strokeCap = if (default.isDefault(4)) {
                ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
            } else {
                // This calls the private decoder below with the Int parameter of the same name as
                // its argument.
                strokeCap(strokeCap)
            },
        )
    }

    /** A stroke cap from its compiled int (0 Butt, 1 Round, 2 Square). */
    private fun strokeCap(value: Int): StrokeCap = when (value) {
        // Every int other than 1 and 2, 0 included, gives Butt.
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }
}

/** material3 TopAppBar in compiled form (-GHTll3U); the call lost the always-null scrollBehavior. */
object CompiledTopAppBar {
    /**
     * Title is bit 0 and is always forwarded; bits 1 to 6 cover modifier through colors.
     * ScrollBehavior is always passed as null.
     */
    @JvmStatic
    fun topAppBar(
        title: (Composer, Int) -> Any?,
        modifier: Modifier?,
        navigationIcon: ((Composer, Int) -> Any?)?,
        actions: ((RowScope, Composer, Int) -> Any?)?,
        expandedHeight: Float,
        windowInsets: WindowInsets?,
        colors: TopAppBarColors?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeIn(composer) {
        // When their bits are set, navigationIcon and actions default to empty lambdas. When its
        // bit is clear, navigationIcon must be non-null, because a plain cast of null fails.
        // ExpandedHeight is a raw dp count, and windowInsets and colors use !!.
        TopAppBar(
            title = title as @Composable () -> Unit,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            navigationIcon = if (default.isDefault(2)) ({}) else navigationIcon as @Composable () -> Unit,
            actions = if (default.isDefault(3)) ({}) else actions.uncheckedAs<@Composable RowScope.() -> Unit>(),
            expandedHeight = if (default.isDefault(4)) TopAppBarDefaults.TopAppBarExpandedHeight else Dp(expandedHeight),
            windowInsets = if (default.isDefault(5)) TopAppBarDefaults.windowInsets else windowInsets!!,
            colors = if (default.isDefault(6)) TopAppBarDefaults.topAppBarColors() else colors!!,
            scrollBehavior = null,
        )
    }
}
