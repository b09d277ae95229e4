/*
 * Collects static helpers in the companion of an abstract class whose abstract members take
 * okhttp's MediaType, okio's BufferedSink and byte-array ranges. Several helpers share encodings
 * rather than objects. Layout constraints are packed into one Long by E after b validates them,
 * and other helpers then shift, clamp or test that Long. Text ranges are packed with the start in
 * the high half and the end in the low half, and selection helpers read them back. V parses cookie
 * dates by driving G's token scanner. The composable functions must run inside a composition: each
 * opens groups on the composer, folds parameter changes into dirty bits to decide whether to skip,
 * and builds layout nodes before registering a restart lambda. WeekStrip hands its flags and
 * callbacks to MonthGrid and the day cells, which tint themselves through H, while L reads and
 * replaces the shared MinLinesConstrainer.last.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.google.android.gms.internal.auth

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.UserManager
import android.util.Log
import android.view.View

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorNode
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import androidx.lifecycle.LifecycleOwner
import app.goal.DailyGoal
import cache.MinLinesConstrainer
import calendar.CalendarIcons
import calendar.MonthDayRestart
import calendar.SelectDateAction
import calendar.ToggleIconContent
import calendar.WeekDayRestart
import calendar.WeekDays
import calendar.WeekStripRestart
import chart.ChartDrawer
import compat.ContextApi
import compat.HandlerApi28
import drawing.DrawingUtils
import font.Weights
import graphics.ColorOps
import graphics.Shapes
import http.CookieParser
import httputil.HttpUtils
import iteration.EntryIterator
import lambdas.ComposableLambdas
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import layout.RowWeights
import material.ColorLocals
import material.changedLong
import material.IconButtons
import material.ScaffoldLayout
import material.ShapeLocals
import material.TextViews
import material.TypographyLocals
import month.MonthGridRestart
import node.NodeSetters
import ranges.RangeOps
import runtime.ComposeEffects
import saveable.HolderUpdate
import saveable.RegistryLocals
import saveable.SaveableHolder
import saveable.Savers
import selection.AnchorAction
import selection.BoundaryFinder
import selection.SelectableItem
import selection.SelectionAnchor
import selection.SelectionLayoutInfo
import selection.SelectionRange
import selection.WordLineAction
import okhttp3.MediaType
import okio.BufferedSink
import shape.RoundedShapes
import signin.SignInContent
import signin.SignInParts
import signin.SignInRestart
import sizes.SizePacking
import stats.StatsRestart
import status.restore
import style.Align
import support.Support
import tags.ViewTagHolder
import text.TextRanges
import text.wordBoundary
import unit.ConstraintsOps
import util.Helpers
import vector.GroupComponent
import vector.PathComponent

import java.io.FileNotFoundException
import java.lang.reflect.InvocationTargetException
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Arrays
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Objects
import support.getValue
import runtime.endGroup

abstract class S_2 {

    @Throws(FileNotFoundException::class)
    abstract fun A(): Long

    abstract fun B(): MediaType?

    @Throws(FileNotFoundException::class)
    abstract fun Y(sink: BufferedSink)

    abstract fun I(
        bytes: ByteArray,
        offset: Int,
        length: Int,
    ): String

    abstract fun J(
        text: String,
        bytes: ByteArray,
        offset: Int,
        length: Int,
    ): Int

    abstract fun W(
        bytes: ByteArray,
        offset: Int,
        length: Int,
    ): Int

    /**
     * Holds only static members, so a field written by one caller is the value every later caller
     * reads.
     */
    companion object {
        @JvmField
        var a_3: UserManager? = null

        @Volatile
        @JvmField
        var b: Boolean = false

        @JvmField
        var c: ImageVector? = null

        @JvmField
        var d: ImageVector? = null

        @JvmField
        var e: ImageVector? = null

        /**
         * Only the upper end is checked. toIndex equal to size passes because the end is
         * exclusive, and neither a negative toIndex nor a start index is examined here.
         */
        @JvmStatic
        fun copyOfRangeToIndexCheck(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * On API 28 and up the work goes to HandlerApi28.createAsync. Below that, the
         * Handler(Looper, Callback, boolean) constructor is reached by reflection with a null
         * callback and true as the async flag. When that constructor cannot be found, accessed or
         * instantiated, a warning is logged and a plain Handler(looper) is returned, so messages
         * posted to it are not asynchronous.
         */
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) return HandlerApi28.createAsync(looper)
            return try {
                val parameterTypes = arrayOf<Class<*>>(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
                // The arguments to newInstance must match parameterTypes in order; the Kotlin true
                // is boxed and unboxed to the primitive boolean that Boolean.TYPE names.
                Handler::class.java.getDeclaredConstructor(*parameterTypes)
                    .newInstance(looper, null, true)
            } catch (e1: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e1)
                Handler(looper)
            } catch (e2: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e2)
                Handler(looper)
            } catch (e3: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e3)
                Handler(looper)
            } catch (e4: InvocationTargetException) {
                // An InvocationTargetException means the constructor itself ran and threw, so no
                // fallback is used. An unchecked cause is rethrown as it is, and anything else is
                // wrapped in a RuntimeException.
                val cause = e4.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        // Packs min/max width and height into one constraints value.
        @JvmStatic
        fun E(
            left: Int,
            right: Int,
            top: Int,
            bottom: Int,
        ): Long {
            // An unbounded max height (Int.MAX_VALUE) is sized by the min height instead, since
            // the unbounded value is stored as 0 and needs no bits. leftBits therefore holds the
            // bit count for height, and rightBits the count for width.
            val constrainedBottom = if (bottom == Int.MAX_VALUE) top else bottom
            val leftBits = r(constrainedBottom)
            val constrainedRight = if (right == Int.MAX_VALUE) left else right
            val rightBits = r(constrainedRight)
            // r gives 13, 15, 16 or 18 bits, or 255 for values of 262143 and above, so an
            // oversized side always pushes the sum past 31. Example: width 100 needs 13 bits and
            // height 200 needs 13, a total of 26, which fits; a width of 300000 gives 255 and
            // throws.
            val totalBits = leftBits + rightBits
            if (totalBits > 31) throw IllegalArgumentException(
                "Can't represent a width of $constrainedRight and height of $constrainedBottom in Constraints"
            )

            // Max values are stored plus one so that 0 can mean unbounded. For right =
            // Int.MAX_VALUE, right + 1 wraps to Int.MIN_VALUE, shr 31 gives -1, inv() gives 0 and
            // the AND yields 0. For right = 100, the shift gives 0, inv() gives -1 and 101 is
            // kept.
            val rightOffset = right + 1
            val adjustedRight = rightOffset and (rightOffset shr 31).inv()

            // Max height uses the same plus-one encoding: Int.MAX_VALUE becomes 0, and any finite
            // value v becomes v + 1.
            val bottomOffset = bottom + 1
            val adjustedBottom = bottomOffset and (bottomOffset shr 31).inv()

            // The two low bits of the result record which of four layouts the width got. Any other
            // bit count has already been rejected by the sum check above, so the fallback to 0 is
            // never the live case.
            val stateBits = when (rightBits) {
                13 -> 0
                15 -> 1
                16 -> 2
                18 -> 3
                else -> 0
            }
            // Turns the layout code into the extra shift beyond 13 bits: code 0 gives 0, code 1
            // gives 2, code 2 gives 3, and code 3 gives 5 (3 + 2). Min height therefore starts at
            // bit 15, 17, 18 or 20, and max height at bit 46, 48, 49 or 51.
            val resolvedRightBits = ((stateBits and 2) shr 1) * 3 + ((stateBits and 1) shl 1)

            // The bit layout, from low to high, is the code in bits 0–1, min width from bit 2, min
            // height after the width's bits, max width plus one from bit 33, then max height plus
            // one. Example: E(0, 100, 0, 200) uses code 0 and returns (101 shl 33) or (201 shl
            // 46). Min values are shifted in unchanged, so they must already be non-negative,
            // which b checks.
            return (adjustedRight.toLong() shl 33) or (stateBits.toLong() or (left.toLong() shl 2)) or
                (top.toLong() shl (resolvedRightBits + 15)) or (adjustedBottom.toLong() shl (resolvedRightBits + 46))
        }

        /**
         * Walks groupData's children in order and builds a matching PathComponent or
         * GroupComponent for each one. Every property is copied, and each component is inserted
         * into group at the child's own index. A child group recurses before it is inserted, so
         * its whole subtree is finished by the time it is attached, and the recursion depth equals
         * the vector's nesting depth. A child that is neither a VectorPath nor a VectorGroup gets
         * no component.
         */
        @JvmStatic
        fun F(group: GroupComponent, groupData: VectorGroup) {
            val size = groupData.size
            for (index in 0 until size) {
                val node = groupData[index] as VectorNode
                if (node is VectorPath) {
                    val pathNode = PathComponent()
                    val pathData = node
                    // Each setter is followed by invalidate(). Setters that change geometry also
                    // raise a dirty flag: pathDirty for pathData, strokeDirty for width, cap, join
                    // and miter, and trimDirty for the three trim values.
                    pathNode.pathData = pathData.pathData
                    pathNode.pathDirty = true
                    pathNode.invalidate()
                    pathNode.path.setFillType(pathData.pathFillType)
                    pathNode.invalidate()
                    pathNode.invalidate()
                    pathNode.name = pathData.name
                    pathNode.invalidate()
                    pathNode.fill = pathData.fill
                    pathNode.invalidate()
                    pathNode.fillAlpha = pathData.fillAlpha
                    pathNode.invalidate()
                    pathNode.stroke = pathData.stroke
                    pathNode.invalidate()
                    pathNode.strokeLineWidth = pathData.strokeLineWidth
                    pathNode.strokeDirty = true
                    pathNode.invalidate()
                    pathNode.strokeLineCap = pathData.strokeLineCap
                    pathNode.strokeDirty = true
                    pathNode.invalidate()
                    pathNode.strokeLineJoin = pathData.strokeLineJoin
                    pathNode.strokeDirty = true
                    pathNode.invalidate()
                    pathNode.strokeLineMiter = pathData.strokeLineMiter
                    pathNode.strokeDirty = true
                    pathNode.invalidate()
                    pathNode.trimPathStart = pathData.trimPathStart
                    pathNode.trimDirty = true
                    pathNode.invalidate()
                    pathNode.trimPathEnd = pathData.trimPathEnd
                    pathNode.trimDirty = true
                    pathNode.invalidate()
                    pathNode.trimPathOffset = pathData.trimPathOffset
                    pathNode.trimDirty = true
                    pathNode.invalidate()
                    // insertAt uses the data index, so component order matches data order whenever
                    // every child is a path or a group.
                    group.insertAt(index, pathNode)
                } else if (node is VectorGroup) {
                    val childGroup = GroupComponent()
                    val childData = node
                    childGroup.name = childData.name
                    childGroup.invalidate()
                    // Each transform value (rotation, scale, translation and pivot) sets
                    // matrixDirty, and the clip path sets clipDirty, matching the pattern used for
                    // paths.
                    childGroup.rotation = childData.rotation
                    childGroup.matrixDirty = true
                    childGroup.invalidate()
                    childGroup.scaleX = childData.scaleX
                    childGroup.matrixDirty = true
                    childGroup.invalidate()
                    childGroup.scaleY = childData.scaleY
                    childGroup.matrixDirty = true
                    childGroup.invalidate()
                    childGroup.translationX = childData.translationX
                    childGroup.matrixDirty = true
                    childGroup.invalidate()
                    childGroup.translationY = childData.translationY
                    childGroup.matrixDirty = true
                    childGroup.invalidate()
                    childGroup.pivotX = childData.pivotX
                    childGroup.matrixDirty = true
                    childGroup.invalidate()
                    childGroup.pivotY = childData.pivotY
                    childGroup.matrixDirty = true
                    childGroup.invalidate()
                    childGroup.clipPathData = childData.clipPathData
                    childGroup.clipDirty = true
                    childGroup.invalidate()
                    F(childGroup, childData)
                    group.insertAt(index, childGroup)
                }
            }
        }

        /**
         * Scans str from startIndex up to, but not including, endIndex and returns the first index
         * whose class differs from c, or endIndex if there is none. The token class (z true)
         * covers digits, ASCII letters, ':', control characters other than tab, and everything
         * from 0x7f up; space, tab and other ASCII punctuation are delimiters. Example: in "Wed,
         * 09", G(s, 0, 7, true) returns 3 at the comma, and G(s, 3, 7, false) returns 5.
         */
        @JvmStatic
        fun G(
            str: String,
            startIndex: Int,
            endIndex: Int,
            c: Boolean,
        ): Int {
            for (i in startIndex until endIndex) {
                val cCharAt = str.get(i)
                val z = (cCharAt.code < 32 && cCharAt != '\t') ||
                         cCharAt >= '\u007f' ||
                         ('0' <= cCharAt && cCharAt < ':') ||
                         ('a' <= cCharAt && cCharAt < '{') ||
                         ('A' <= cCharAt && cCharAt < '[') ||
                         cCharAt == ':'
                if (z != c) {
                    return i
                }
            }
            return endIndex
        }

        /**
         * Returns a packed color Long for a status, reading the ColorScheme through the composer,
         * so it may only be called during composition. Both day cells call it, so the week and
         * month views tint a status the same way.
         */
        @JvmStatic
        fun H(status: DailyGoal.Status, composer: Composer): Long {
            composer.startReplaceGroup(-2104808243)
            val colors = composer.consume(ColorLocals.local) as ColorScheme
            // Colors follow the enum ordinal order, so reordering DailyGoal.Status changes which status
            // gets which color. Any ordinal above 2 throws.
            val i = when (status.ordinal) {
                0 -> ColorOps.withAlpha(0.55f, colors.surfaceVariant)
                1 -> ColorOps.withAlpha(0.65f, colors.primaryContainer)
                2 -> ColorOps.withAlpha(0.7f, colors.errorContainer)
                else -> throw NoWhenBranchMatchedException()
            }
            composer.endGroup(false)
            return i
        }

        @JvmStatic
        fun K(a: Int, b: Int): Boolean {
            return a == b
        }

        /**
         * Two-level cache: the caller's instance is checked first, then the process-wide
         * MinLinesConstrainer.last. A hit needs the same direction and fontResolver by identity,
         * an equal style and an equal density number; fontScale is not compared. On a miss, a new
         * instance is built from Y_2.U(style, direction) and a Density copy of both values, and it
         * replaces last, so a later miss with other inputs evicts it.
         */
        @JvmStatic
        fun L(
            cache: MinLinesConstrainer?,
            direction: LayoutDirection,
            style: androidx.compose.ui.text.TextStyle,
            densityInfo: Density,
            fontResolver: FontFamily.Resolver,
        ): MinLinesConstrainer {
            if (cache != null && direction === cache.direction && style == cache.style && densityInfo.density == cache.densityValues.density && fontResolver === cache.fontResolver) {
                return cache
            }
            val last = MinLinesConstrainer.last
            if (last != null && direction === last.direction && style == last.style && densityInfo.density == last.densityValues.density && fontResolver === last.fontResolver) {
                return last
            }
            val cacheDimensions = Y_2.U(
                style, direction
            )
            val density = densityInfo.density
            val fontScale = densityInfo.fontScale
            val cacheStyles = Density(
                density, fontScale
            )
            val created = MinLinesConstrainer(
                direction, cacheDimensions, cacheStyles, fontResolver
            )
            MinLinesConstrainer.last = created
            return created
        }

        /**
         * The message is built from the value's toString(); a null value prints as "null".
         */
        @JvmStatic
        fun generateCannotBeSavedErrorMessage(value: Any?): String =
            "$value cannot be saved using the current SaveableStateRegistry. " +
                    "The default implementation only supports types which can be stored inside the " +
                    "Bundle. Please consider implementing a custom Saver for this class and pass it to " +
                    "rememberSaveable()."

        /**
         * Get-or-create: the holder is stored on the view under one fixed tag key, so repeated
         * calls for the same view return the same ViewTagHolder. A tag under that key that holds
         * some other type makes the cast throw ClassCastException.
         */
        @JvmStatic
        fun N(view: View): ViewTagHolder {
            var holder = view.getTag(2131165256) as ViewTagHolder?
            if (holder == null) {
                holder = ViewTagHolder()
                view.setTag(2131165256, holder)
            }
            return holder
        }

        // Last element of the progression from min towards max with the given step.
        @JvmStatic
        fun getProgressionLastElement(min: Int, max: Int, step: Int): Int {
            // Modular arithmetic avoids iterating. Kotlin % keeps the dividend's sign, so
            // remainders are shifted into 0..step-1. Example: getProgressionLastElement(0, 10, 3) gives 9, from 0, 3, 6,
            // 9; getProgressionLastElement(10, 0, -3) gives 1, from 10, 7, 4, 1. An empty progression returns max
            // unchanged.
            var result = max
            if (step > 0) {
                // When min equals max, result stays at max, which is the single element. A
                // positive step with min above max is an empty progression and also leaves max.
                if (min < max) {
                    val remainder1 = (max % step).let { if (it < 0) it + step else it }
                    val remainder2 = (min % step).let { if (it < 0) it + step else it }
                    // remainder1 - remainder2 is (max - min) mod step, shifted into 0..step-1, and
                    // subtracting it from max lands on the last value reachable from min. Example:
                    // (-5, 5, 3): -5 % 3 is -2 and becomes 1, 5 mod 3 is 2, (2 - 1 + 3) % 3 = 1,
                    // giving 4 from -5, -2, 1, 4.
                    result = max - (remainder1 - remainder2 + step) % step
                }
            } else if (step < 0) {
                if (min > max) {
                    val posStep = -step
                    val remainder1 = (min % posStep).let { if (it < 0) it + posStep else it }
                    val remainder2 = (max % posStep).let { if (it < 0) it + posStep else it }
                    // For a negative step the roles swap, and (min - max) mod posStep is added to
                    // max. Example: (7, -2, -4): 7 mod 4 = 3, -2 % 4 is -2 and becomes 2, (3 - 2 +
                    // 4) % 4 = 1, giving -1 from 7, 3, -1.
                    result = max + (remainder1 - remainder2 + posStep) % posStep
                }
            } else {
                // A zero step throws for every min and max, including min == max.
                throw IllegalArgumentException("Step is zero.")
            }
            return result
        }

        /**
         * The whole name is wrapped in backticks so it can go into SQL as one identifier.
         * tableName and triggerType are inserted as given, so ("notes", "INSERT") yields
         * room_table_modification_trigger_notes_INSERT inside backticks.
         */
        @JvmStatic
        fun getTriggerName(tableName: String, triggerType: String): String =
            "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"

        /**
         * size carries the width in its high 32 bits and the height in its low 32 bits, and all
         * bounds are inclusive. Width is tested first, and a failure there returns before the
         * height bounds are read. Example: min width 10 and max 100 accept width 100 but reject
         * 101.
         */
        @JvmStatic
        fun isSatisfiedBy(constraints: Long, size: Long): Boolean {
            val minWidth = ConstraintsOps.minWidth(constraints)
            val maxWidth = ConstraintsOps.maxWidth(constraints)
            val width = (size shr 32).toInt()
            if (minWidth > width || width > maxWidth) return false

            val minHeight = ConstraintsOps.minHeight(constraints)
            val maxHeight = ConstraintsOps.maxHeight(constraints)
            val height = (size and 0xffffffffL).toInt()
            return minHeight <= height && height <= maxHeight
        }

        /**
         * Counts as simple only when all eight radius components equal the top-left x radius: one
         * circular radius on every corner, or square corners when it is 0. Floats compare exactly,
         * so a NaN radius never counts as simple.
         */
        @JvmStatic
        fun isSimple(rect: RoundRect): Boolean {
            return rect.topLeftCornerRadius.x == rect.topLeftCornerRadius.y &&
                    rect.topLeftCornerRadius.x == rect.topRightCornerRadius.x &&
                    rect.topLeftCornerRadius.x == rect.topRightCornerRadius.y &&
                    rect.topLeftCornerRadius.x == rect.bottomRightCornerRadius.x &&
                    rect.topLeftCornerRadius.x == rect.bottomRightCornerRadius.y &&
                    rect.topLeftCornerRadius.x == rect.bottomLeftCornerRadius.x &&
                    rect.topLeftCornerRadius.x == rect.bottomLeftCornerRadius.y
        }

        /**
         * Builds a Monday-first month grid: null padding before day 1, every date of the month,
         * then null padding to a whole number of weeks. The size is therefore always a multiple of
         * 7, from 28 to 42. Example: a 30-day month starting on a Wednesday gets (3 - 1 + 7) % 7 =
         * 2 leading nulls, reaches 32 entries, then gets 3 trailing nulls for 35.
         */
        @JvmStatic
        fun monthGridDays(month: YearMonth): ArrayList<LocalDate?> {
            val firstDay = DayOfWeek.MONDAY
            val firstDate = month.atDay(1)
            val offset = ((firstDate.dayOfWeek.value - firstDay.value) + 7) % 7
            val days = ArrayList<LocalDate?>()
            repeat(offset) { days.add(null) }
            var date = firstDate
            // Comparing only the month is enough, because plusDays crosses into the next month
            // right after the last day.
            while (date.month == month.month) {
                days.add(date)
                date = date.plusDays(1L)
            }
            while (days.size % 7 != 0) {
                days.add(null)
            }
            return days
        }

        /**
         * Shifts all four bounds by x and y, which may be negative, clamps each at 0, and leaves
         * an unbounded max (Int.MAX_VALUE) unbounded. Min and max move together and are clamped
         * alike, so max >= min still holds when b checks it. Example: widths 10..100 with x = -20
         * become 0..80.
         */
        @JvmStatic
        fun T(x: Int, y: Int, constraints: Long): Long {
            var minWidth = ConstraintsOps.minWidth(constraints) + x
            if (minWidth < 0) minWidth = 0
            var maxWidth = ConstraintsOps.maxWidth(constraints)
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += x
                if (maxWidth < 0) maxWidth = 0
            }
            var minHeight = ConstraintsOps.minHeight(constraints) + y
            if (minHeight < 0) minHeight = 0
            var maxHeight = ConstraintsOps.maxHeight(constraints)
            if (maxHeight != Int.MAX_VALUE) {
                maxHeight += y
                if (maxHeight < 0) maxHeight = 0
            }
            return b(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * Bit 1 of flags replaces x with 0, and bit 2 replaces y with 0, before T runs. So U(5, 5,
         * 3, c) returns T(0, 0, c), which has the same bounds as c.
         */
        @JvmStatic
        fun U(x: Int, y: Int, flags: Int, constraints: Long): Long {
            val effectiveX = if ((flags and 1) != 0) 0 else x
            val effectiveY = if ((flags and 2) != 0) 0 else y
            return T(effectiveX, effectiveY, constraints)
        }

        // Parses a cookie expiry date into epoch milliseconds (UTC).
        @JvmStatic
        fun V(date: String, endIndex: Int): Long {
            // Tokens are found by alternating G calls: c = false finds the next token start, and c
            // = true finds the delimiter after it. Each token is tried against the time,
            // day-of-month, month and year patterns, in that order. A field is filled only by the
            // first token that matches it, so a later token that also fits is ignored.
            var searchStart = G(
                date, startIndex = 0, endIndex = endIndex, c = false
            )
            val matcher = CookieParser.TIME_PATTERN.matcher(date)
            var year = -1
            var hour = -1
            var day = -1
            var month = -1
            var minute = -1
            var second = -1
            while (searchStart < endIndex) {
                // Starting one past searchStart is fine because searchStart is already a token
                // character. The matcher region then limits every pattern test to this one token.
                var separatorEnd = G(
                    date, searchStart + 1, endIndex, true
                )
                matcher.region(searchStart, separatorEnd)
                if (hour == -1 && matcher.usePattern(CookieParser.TIME_PATTERN).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (day == -1 && matcher.usePattern(CookieParser.DAY_OF_MONTH_PATTERN).matches()) {
                    day = matcher.group(1).toInt()
                } else {
                    val patternMonth = CookieParser.MONTH_PATTERN
                    if (month == -1 && matcher.usePattern(patternMonth).matches()) {
                        val monthName = matcher.group(1).lowercase(Locale.US)
                        // The month number is the position of the lowercased name within the month
                        // pattern's own source text, divided by 4, so it relies on the names being
                        // four characters apart there. The result is treated as 1-based, because
                        // the calendar receives month - 1.
                        month = patternMonth.pattern().indexOf(monthName) / 4
                    } else if (year == -1 && matcher.usePattern(CookieParser.YEAR_PATTERN).matches()) {
                        year = matcher.group(1).toInt()
                    }
                }
                // Steps over the delimiter at separatorEnd before looking for the next token
                // start.
                separatorEnd++
                searchStart = G(date, separatorEnd, endIndex, false)
            }
            // Two-digit years are widened: 70–99 become 1970–1999 and 0–69 become 2000–2069, so 94
            // gives 1994 and 7 gives 2007. Larger years are kept as they are.
            if (70 <= year && year < 100) {
                year += 1900
            }
            if (year >= 0 && year < 70) {
                year += 2000
            }
            // Each failed require throws IllegalArgumentException, so a date missing any field, or
            // with a field out of range, is rejected rather than defaulted.
            require(year >= 1601)
            require(month != -1)
            require(1 <= day && day < 32)
            require(hour >= 0 && hour < 24)
            require(minute >= 0 && minute < 60)
            require(second >= 0 && second < 60)
            // The calendar uses HttpUtils.UTC and is non-lenient, so an impossible date such as
            // day 31 of a 30-day month throws when timeInMillis is read instead of rolling over.
            // The field numbers are Calendar.YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE,
            // SECOND and MILLISECOND.
            val cal: Calendar = GregorianCalendar(HttpUtils.UTC)
            cal.isLenient = false
            cal.set(1, year)
            cal.set(2, month - 1)
            cal.set(5, day)
            cal.set(11, hour)
            cal.set(12, minute)
            cal.set(13, second)
            cal.set(14, 0)
            return cal.timeInMillis
        }

        /**
         * Keeps a value across recompositions through two remembered slots, read in a fixed order:
         * first a SaveableHolder, then a HolderUpdate. On first composition the value is restored
         * from the registry under the key through the saver's restore, or comes from init() when
         * nothing is stored. Later passes reuse the held value only while inputs still equal the
         * stored inputs; otherwise init() runs again.
         */
        @JvmStatic
        fun rememberSaveable(
            inputs: Array<Any?>,
            saver: Saver<*, *>?,
            key: String?,
            init: () -> Any?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ): Any? {
            var effectiveSaver = saver
            // Bit 2 of defaults substitutes Savers.auto for the saver, and bit 4 clears the key,
            // before anything else reads either one.
            if ((defaults and 2) != 0) {
                effectiveSaver = Savers.auto
            }
            var previousInputs: Any? = null
            var effectiveKey = key
            if ((defaults and 4) != 0) {
                effectiveKey = null
            }
            val keyHash = composer.compoundKeyHash
            // A missing or empty key falls back to the composer's compound key hash in base 36, so
            // the key depends on where the call sits in the composition.
            if (effectiveKey == null || effectiveKey.length == 0) {
                effectiveKey = keyHash.toString(36)
            }
            val checkedSaver = effectiveSaver as Saver<*, *>
            val localRegistry = composer.consume(RegistryLocals.local) as SaveableStateRegistry?
            var holderSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (holderSlot === empty) {
                val restored: Any?
                val restoredValue: Any?
                if (localRegistry != null) {
                    restored = localRegistry.consumeRestored(effectiveKey)
                } else {
                    restored = null
                }
                if (restored != null) {
                    restoredValue = (checkedSaver.restore as (Any?) -> Any?).invoke(restored)
                } else {
                    restoredValue = null
                }
                // A restored value of null is treated as absent, and init() supplies the value
                // instead.
                val initialValue = restoredValue ?: init.invoke()
                holderSlot = SaveableHolder(checkedSaver, localRegistry, effectiveKey, initialValue, inputs)
                composer.updateRememberedValue(holderSlot)
            }
            val dataInput = holderSlot as SaveableHolder
            // Arrays.equals compares element by element with equals(), so a new array with equal
            // contents still keeps the held value.
            if (Arrays.equals(inputs, dataInput.inputs)) {
                previousInputs = dataInput.value
            }
            // previousInputs stays null when inputs differ or when the held value is null, and
            // both cases call init() afresh.
            val newState = previousInputs ?: init.invoke()
            val compositionValue = composer.changedInstance(dataInput)
            // The saver's slot in changed (bits 4–6) lets the caller settle whether the saver
            // changed, and the composer is asked only when that slot does not. The other checks
            // are joined with a non-short-circuit or, so every composer.changed call runs on every
            // pass and the slot reads keep the same order.
            val equals = (((changed and 0x70) xor 0x30) > 32 && composer.changedInstance(checkedSaver) || (changed and 0x30) == 32) or
                    compositionValue or composer.changedInstance(localRegistry) or composer.changed(effectiveKey) or
                    composer.changedInstance(newState) or composer.changedInstance(inputs)
            var effect = composer.rememberedValue()
            // This second rememberedValue read must stay after the holder's read, because
            // remembered slots are matched by the order in which they are read.
            if (equals || effect === empty) {
                effect = HolderUpdate(dataInput, checkedSaver, localRegistry, effectiveKey, newState, inputs)
                composer.updateRememberedValue(effect)
            }
            ComposeEffects.sideEffect(effect as () -> Unit, composer)
            return newState
        }

        /**
         * ZigZag decoding: even values map to non-negative numbers and odd values to negative
         * ones, so 0→0, 1→-1, 2→1 and 3→-2. -(value and 1) is either 0 or all ones, which flips
         * the bits only for odd inputs.
         */
        @JvmStatic
        fun decodeZigZag(value: Int): Int = (value ushr 1) xor -(value and 1)

        /**
         * Each of the five parameters has a 3-bit slot in changed. When a slot is 0, the composer
         * is asked, and the slot gets 2 for same or 4 for changed, scaled to its position. The
         * screen is skipped only when masking with 0x2493 leaves 0x2492, meaning every slot
         * reports same and bit 0 is clear, and the composer is skipping. Otherwise the scaffold is
         * rendered with SignInParts.topBar and a content lambda that holds all five inputs.
         */
        @JvmStatic
        fun SignInScreen(
            isLoading: Boolean,
            error: String?,
            webClientId: String?,
            onDevContinue: () -> Any?,
            onGoogleSignIn: () -> Any?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-934194273)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(isLoading)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(error)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(webClientId)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDevContinue)) 2048 else 1024)
            }
            if (((if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onGoogleSignIn)) 16384 else 8192) else dirty) and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ScaffoldLayout.render(
                    null,
                    SignInParts.topBar,
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    ComposableLambdas.rememberLambda(
                        1566530926,
                        SignInContent(onGoogleSignIn, isLoading, onDevContinue, error, webClientId),
                        composer
                    ),
                    composer, 805306416, 509
                )
            }
            // A null scope leaves nothing to register. Otherwise SignInRestart is stored so the
            // function can run again with the same arguments and the same changed value.
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.updateScope(SignInRestart(
                    isLoading,
                    error,
                    webClientId,
                    onDevContinue,
                    onGoogleSignIn,
                    changed
                ))
            }
        }

        /**
         * Long form of decodeZigZag: 1L and value picks the low bit, so 4 gives 2 and 5 gives -3.
         */
        @JvmStatic
        fun a0(value: Long): Long {
            return (value ushr 1) xor -(1L and value)
        }

        /**
         * Validates the bounds in order: max width not below min width, then the same for height,
         * then both mins non-negative. The first rule that fails is reported through
         * DrawingUtils.throwInvalid. Max values need no separate sign check, because each is at
         * least its non-negative min. Example: b(0, 100, 0, 200) passes every check and returns
         * E(0, 100, 0, 200).
         */
        @JvmStatic
        fun b(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int,
        ): Long {
            if (maxWidth < minWidth) {
                DrawingUtils.throwInvalid(
                    "maxWidth($maxWidth) must be >= than minWidth($minWidth)"
                )
                throw NullPointerException()
            }
            if (maxHeight < minHeight) {
                DrawingUtils.throwInvalid(
                    "maxHeight($maxHeight) must be >= than minHeight($minHeight)"
                )
                throw NullPointerException()
            }
            if (minWidth >= 0 && minHeight >= 0) {
                return E(minWidth, maxWidth, minHeight, maxHeight)
            }
            DrawingUtils.throwInvalid(
                "minWidth($minWidth) and minHeight($minHeight) must be >= 0"
            )
            throw NullPointerException()
        }

        /**
         * Both mins are 0. Bit 2 of flags makes the max width unbounded and bit 8 does the same
         * for the max height, using Int.MAX_VALUE, which E stores as 0. Example: c(0, 50, 2) gives
         * width 0..unbounded and height 0..50.
         */
        @JvmStatic
        fun c(maxWidth: Int, maxHeight: Int, flags: Int): Long {
            val effectiveMaxWidth = if ((flags and 2) != 0) Int.MAX_VALUE else maxWidth
            val effectiveMaxHeight = if ((flags and 8) != 0) Int.MAX_VALUE else maxHeight
            return b(0, effectiveMaxWidth, 0, effectiveMaxHeight)
        }

        /**
         * Lays out a full-width column spaced 4 dp. It holds a header row (SpaceBetween,
         * vertically centred) containing a weighted inner row of WeekDayCell items and a size-32
         * toggle button, with MonthGrid below it when isCalendarExpanded is true. The twelve data
         * parameters span two flag words: ten 3-bit slots in changed and two in changed1. Skipping
         * needs every slot in both words to report same, and bit 0 to be clear in each word.
         */
        @JvmStatic
        fun WeekStrip(
            weekDays: ArrayList<LocalDate>,
            selectedDate: LocalDate,
            today: LocalDate?,
            dayStatuses: Map<LocalDate, DailyGoal.Status>,
            isCalendarExpanded: Boolean,
            visibleMonth: YearMonth,
            monthDays: ArrayList<LocalDate?>,
            onSelectDate: (Any?) -> Any?,
            onToggleCalendarExpanded: () -> Any?,
            onPreviousMonth: () -> Any?,
            onNextMonth: () -> Any?,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            composer.startRestartGroup(-2051214001)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changedInstance(weekDays)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(selectedDate)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(today)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(dayStatuses)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(isCalendarExpanded)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(visibleMonth)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(monthDays)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSelectDate)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onToggleCalendarExpanded)) 67108864 else 33554432)
            }
            val dirtyAll = if ((changed and 0x30000000) == 0) dirty or (if (composer.changedInstance(onPreviousMonth)) 536870912 else 268435456) else dirty
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.changedInstance(onNextMonth)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            val dirty1All = if ((changed1 and 0x30) == 0) dirty1 or (if (composer.changed(modifier)) 32 else 16) else dirty1
            if ((dirtyAll and 0x12492493) == 306783378 && (dirty1All and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fillWidth: Modifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth
                val columnModifier = modifier.then(fillWidth)
                val startArrangement = Arrangement.Start
                val spacing = 4f
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start, composer, 6)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = W.ModifierMaterializer.materialize(composer, columnModifier)
                val factory = NodeSetters.factory
                // Every layout node follows the same sequence: startReusableNode, create the node
                // when inserting or reuse the current one, then set the measure policy,
                // composition locals, key hash and modifier. The key hash is written only when
                // inserting or when the remembered hash differs, which avoids a redundant update
                // on each pass.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeEffects.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposeEffects.setNodeValue(composer, columnLocals, setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    Helpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposeEffects.setNodeValue(composer, columnMaterialized, setModifier)
                val empty = Modifier
                val headerPolicy = RowPolicies.rowPolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                val headerKeyHash = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val headerMaterialized = W.ModifierMaterializer.materialize(composer, fillWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeEffects.setNodeValue(composer, headerPolicy, setMeasurePolicy)
                ComposeEffects.setNodeValue(composer, headerLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                    Helpers.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                }
                ComposeEffects.setNodeValue(composer, headerMaterialized, setModifier)
                val rowScope = RowWeights.INSTANCE
                // The inner days row takes the width left over beside the toggle button, and each
                // day cell gets an equal weight share of it.
                val daysModifier = RowWeights.weight(rowScope, empty, 1.0f)
                val daysPolicy = RowPolicies.rowPolicy(Arrangement.spacedBy(spacing.dp), Alignment.Top, composer, 6)
                val daysKeyHash = composer.compoundKeyHash
                val daysLocals = composer.currentCompositionLocalMap
                val daysMaterialized = W.ModifierMaterializer.materialize(composer, daysModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeEffects.setNodeValue(composer, daysPolicy, setMeasurePolicy)
                ComposeEffects.setNodeValue(composer, daysLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != daysKeyHash) {
                    Helpers.applyKeyHash(daysKeyHash, composer, daysKeyHash, setKeyHash)
                }
                ComposeEffects.setNodeValue(composer, daysMaterialized, setModifier)
                composer.startReplaceGroup(1879215202)
                // Days with no entry in dayStatuses show as NoEntries. Selection and today are
                // plain LocalDate equality tests.
                for (day in weekDays) {
                    val isSelected = day == selectedDate
                    val isToday = day == today
                    var scheduleState = dayStatuses.get(day)
                    if (scheduleState == null) {
                        scheduleState = DailyGoal.Status.NoEntries
                    }
                    composer.startReplaceGroup(2084869545)
                    // The click lambda is rebuilt only when onSelectDate's slot reports changed
                    // (0x800000 under mask 0x1c00000) or when this day object differs. Otherwise
                    // the remembered SelectDateAction is reused, so each cell receives a stable
                    // onClick.
                    val invalid = ((dirtyAll and 0x1c00000) == 8388608) or composer.changedInstance(day)
                    var onClickSlot = composer.rememberedValue()
                    if (invalid || onClickSlot === Composer.Empty) {
                        onClickSlot = SelectDateAction(onSelectDate, day, 0)
                        composer.updateRememberedValue(onClickSlot)
                    }
                    val onClickDate = onClickSlot as () -> Any?
                    composer.endGroup(false)
                    WeekDayCell(day, isSelected, isToday, scheduleState, onClickDate, RowWeights.weight(rowScope, empty, 1.0f), composer, 0)
                }
                // Groups are closed in the reverse order of opening: first the day loop's replace
                // group, then the days row, and further down the header row and then the outer
                // column.
                composer.endGroup(false)
                composer.endGroup(true)
                // The toggle button's flags carry onToggleCalendarExpanded's slot moved from bits
                // 25–27 down to bits 1–3, which is its first parameter position.
                IconButtons.iconButton(
                    onToggleCalendarExpanded,
                    androidx.compose.foundation.layout.SizeModifiers.size(empty, 32f),
                    false,
                    null,
                    null,
                    ComposableLambdas.rememberLambda(-434195976, ToggleIconContent(1, isCalendarExpanded), composer),
                    composer,
                    ((dirtyAll shr 24) and 0xe) or 0x30030,
                    28
                )
                composer.endGroup(true)
                composer.startReplaceGroup(-262329312)
                // MonthGrid's flags are built by moving each forwarded argument's slot from
                // WeekStrip's position to MonthGrid's. visibleMonth moves from slot 5 to slot 0,
                // monthDays from 6 to 4, onSelectDate from 7 to 5, onPreviousMonth from 9 to 6,
                // and onNextMonth from changed1 slot 0 to slot 7. selectedDate, today and
                // dayStatuses keep slots 1–3.
                if (isCalendarExpanded) {
                    val shifted = dirtyAll shr 6
                    MonthGrid(
                        visibleMonth, selectedDate, today, dayStatuses, monthDays, onSelectDate, onPreviousMonth, onNextMonth, composer,
                        ((dirtyAll shr 15) and 0xe) or (dirtyAll and 0x70) or (dirtyAll and 0x380) or (dirtyAll and 0x1c00) or
                            (0xe000 and shifted) or (shifted and 0x70000) or ((dirtyAll shr 9) and 0x380000) or
                            ((dirty1All shl 21) and 0x1c00000)
                    )
                }
                composer.endGroup(false)
                composer.endGroup(true)
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.updateScope(WeekStripRestart(
                    weekDays,
                    selectedDate,
                    today,
                    dayStatuses,
                    isCalendarExpanded,
                    visibleMonth,
                    monthDays,
                    onSelectDate,
                    onToggleCalendarExpanded,
                    onPreviousMonth,
                    onNextMonth,
                    modifier,
                    changed,
                    changed1
                ))
            }
        }

        /**
         * Draws a month view as a column spaced 4 dp. It holds a header row with previous and next
         * buttons around a weighted title, then a row of narrow weekday labels from
         * WeekDays.entries, then one row per week of calendarDays. The eight data parameters fill
         * slots 0–7 of changed, and skipping needs every slot to report same with bit 0 clear.
         */
        @JvmStatic
        fun MonthGrid(
            visibleMonth: YearMonth,
            selectedDate: LocalDate,
            today: LocalDate?,
            dayStatuses: Map<LocalDate, DailyGoal.Status>,
            calendarDays: ArrayList<LocalDate?>,
            onSelectDate: (Any?) -> Any?,
            onPreviousMonth: () -> Any?,
            onNextMonth: () -> Any?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-679571205)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(visibleMonth)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(selectedDate)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(today)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(dayStatuses)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(calendarDays)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSelectDate)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPreviousMonth)) 1048576 else 524288)
            }
            val dirtyAll = if ((changed and 0xc00000) == 0) dirty or (if (composer.changedInstance(onNextMonth)) 8388608 else 4194304) else dirty
            if ((dirtyAll and 0x492493) == 4793490 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = Modifier
                val fillWidth: Modifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth
                var spacing = 2f
                val paddedModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingSides(fillWidth, 0.0f, spacing, 0.0f, 0.0f, 13)
                val startArrangement = Arrangement.Start
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.spacedBy(4f.dp), Alignment.Start, composer, 6)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = W.ModifierMaterializer.materialize(composer, paddedModifier)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeEffects.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposeEffects.setNodeValue(composer, columnLocals, setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    Helpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposeEffects.setNodeValue(composer, columnMaterialized, setModifier)
                val centerVertically = Alignment.CenterVertically
                val rowArrangement = Arrangement.Start
                val headerPolicy = RowPolicies.rowPolicy(rowArrangement, centerVertically, composer, 48)
                val headerKeyHash = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val headerMaterialized = W.ModifierMaterializer.materialize(composer, fillWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeEffects.setNodeValue(composer, headerPolicy, setMeasurePolicy)
                ComposeEffects.setNodeValue(composer, headerLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                    Helpers.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                }
                ComposeEffects.setNodeValue(composer, headerMaterialized, setModifier)
                val rowScope = RowWeights.INSTANCE
                val buttonSize = 32f
                // Each arrow button's flags take its callback's slot (onPreviousMonth from bits
                // 19–21, onNextMonth from bits 22–24) and move it to bits 1–3.
                IconButtons.iconButton(
                    onPreviousMonth,
                    androidx.compose.foundation.layout.SizeModifiers.size(empty, buttonSize),
                    false,
                    null,
                    null,
                    CalendarIcons.previous,
                    composer,
                    ((dirtyAll shr 18) and 0xe) or 0x30030,
                    28
                )
                // The title is the full month name in the default locale, a space, and the year
                // number, so it follows the device locale.
                val title = visibleMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + visibleMonth.year
                val titleStyle = (composer.consume(TypographyLocals.local) as Typography).titleSmall
                TextViews.text(
                    title, RowWeights.weight(rowScope, empty, 1.0f), 0L, 0L, null, null, null, 0L, null, Align(3), 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 0, 0, 65020
                )
                IconButtons.iconButton(
                    onNextMonth,
                    androidx.compose.foundation.layout.SizeModifiers.size(empty, buttonSize),
                    false,
                    null,
                    null,
                    CalendarIcons.next,
                    composer,
                    ((dirtyAll shr 21) and 0xe) or 0x30030,
                    28
                )
                composer.endGroup(true)
                val top = Alignment.Top
                val labelsPolicy = RowPolicies.rowPolicy(rowArrangement, top, composer, 0)
                val labelsKeyHash = composer.compoundKeyHash
                val labelsLocals = composer.currentCompositionLocalMap
                val labelsMaterialized = W.ModifierMaterializer.materialize(composer, fillWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeEffects.setNodeValue(composer, labelsPolicy, setMeasurePolicy)
                ComposeEffects.setNodeValue(composer, labelsLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != labelsKeyHash) {
                    Helpers.applyKeyHash(labelsKeyHash, composer, labelsKeyHash, setKeyHash)
                }
                ComposeEffects.setNodeValue(composer, labelsMaterialized, setModifier)
                composer.startReplaceGroup(-694611117)
                val weekdayEntries = WeekDays.entries
                val weekdayIterator = EntryIterator(weekdayEntries, 0)
                // Each label gets the same weight as a day box below it, so every label sits over
                // its own column.
                while (weekdayIterator.hasNext()) {
                    val displayName = (weekdayIterator.next() as DayOfWeek).getDisplayName(TextStyle.NARROW, Locale.getDefault())
                    val labelModifier = RowWeights.weight(rowScope, empty, 1.0f)
                    val labelStyle = (composer.consume(TypographyLocals.local) as Typography).labelSmall
                    TextViews.text(
                        displayName, labelModifier, (composer.consume(ColorLocals.local) as ColorScheme).onSurfaceVariant, 0L,
                        null, null, null, 0L, null, Align(3), 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65016
                    )
                }
                composer.endGroup(false)
                composer.endGroup(true)
                // calendarDays is cut into rows of 7, and a trailing remainder becomes a shorter
                // last row rather than being dropped or padded. Example: 37 entries give five full
                // weeks and a sixth week of 2, while 35 entries give exactly five. monthGridDays
                // always returns a multiple of 7.
                val size = calendarDays.size
                val fullWeeks = size / 7
                val partialWeek = if (size % 7 == 0) 0 else 1
                val weeks = ArrayList<List<LocalDate?>>(fullWeeks + partialWeek)
                var weekStart = 0
                // The weekStart >= 0 test ends the loop if adding 7 ever wraps past Int.MAX_VALUE.
                while (weekStart >= 0 && weekStart < size) {
                    var count = size - weekStart
                    if (7 <= count) {
                        count = 7
                    }
                    val week = ArrayList<LocalDate?>(count)
                    for (offset in 0 until count) {
                        week.add(calendarDays.get(offset + weekStart))
                    }
                    weeks.add(week)
                    weekStart += 7
                }
                composer.startReplaceGroup(-1433095530)
                val weekIterator = weeks.iterator()
                while (weekIterator.hasNext()) {
                    val week: Iterable<LocalDate?> = weekIterator.next()
                    val weekFill: Modifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth
                    val weekArrangement = Arrangement.Start
                    val weekSpacing = spacing
                    val weekPolicy = RowPolicies.rowPolicy(Arrangement.spacedBy(weekSpacing.dp), top, composer, 6)
                    val weekKeyHash = composer.compoundKeyHash
                    val weekLocals = composer.currentCompositionLocalMap
                    val weekMaterialized = W.ModifierMaterializer.materialize(composer, weekFill)
                    val weekFactory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(weekFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.setNodeValue(composer, weekPolicy, NodeSetters.setMeasurePolicy)
                    ComposeEffects.setNodeValue(composer, weekLocals, NodeSetters.setLocalMap)
                    val weekSetKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != weekKeyHash) {
                        Helpers.applyKeyHash(weekKeyHash, composer, weekKeyHash, weekSetKeyHash)
                    }
                    ComposeEffects.setNodeValue(composer, weekMaterialized, NodeSetters.setModifier)
                    composer.startReplaceGroup(1200895627)
                    for (day in week) {
                        val cellModifier = RowWeights.weight(rowScope, empty, 1.0f)
                        val boxPolicy = BoxPolicies.boxPolicy(Alignment.TopStart, false)
                        val cellKeyHash = composer.compoundKeyHash
                        val cellLocals = composer.currentCompositionLocalMap
                        val cellMaterialized = W.ModifierMaterializer.materialize(composer, cellModifier)
                        val cellFactory = NodeSetters.factory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(cellFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposeEffects.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                        ComposeEffects.setNodeValue(composer, cellLocals, NodeSetters.setLocalMap)
                        val cellSetKeyHash = NodeSetters.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != cellKeyHash) {
                            Helpers.applyKeyHash(cellKeyHash, composer, cellKeyHash, cellSetKeyHash)
                        }
                        ComposeEffects.setNodeValue(composer, cellMaterialized, NodeSetters.setModifier)
                        composer.startReplaceGroup(698587901)
                        // A null entry still gets its own weighted box, left empty, so padding
                        // slots keep the later dates under their weekday labels.
                        if (day != null) {
                            val isSelected = day == selectedDate
                            val isToday = day == today
                            var scheduleState = dayStatuses.get(day)
                            if (scheduleState == null) {
                                scheduleState = DailyGoal.Status.NoEntries
                            }
                            composer.startReplaceGroup(698599035)
                            // Uses the same click-lambda rule as the week strip, keyed here on
                            // onSelectDate's slot 5 (0x20000 under mask 0x70000).
                            val invalid = ((dirtyAll and 0x70000) == 131072) or composer.changedInstance(day)
                            var onClickSlot = composer.rememberedValue()
                            if (invalid || onClickSlot === Composer.Empty) {
                                onClickSlot = SelectDateAction(onSelectDate, day, 1)
                                composer.updateRememberedValue(onClickSlot)
                            }
                            val onClickDate = onClickSlot as () -> Any?
                            composer.endGroup(false)
                            MonthDayCell(day, isSelected, isToday, scheduleState, onClickDate, composer, 0)
                        }
                        composer.endGroup(false)
                        composer.endGroup(true)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                    spacing = weekSpacing
                }
                composer.endGroup(false)
                composer.endGroup(true)
            }
            val updateScope = composer.endRestartGroup()
            if (updateScope != null) {
                updateScope.updateScope(MonthGridRestart(
                    visibleMonth, selectedDate, today, dayStatuses, calendarDays, onSelectDate, onPreviousMonth, onNextMonth, changed
                ))
            }
        }

        /**
         * Renders one circular day. The modifier chain is a square aspect ratio with padding of 1,
         * a circle clip, the status background from H, a 2 dp primary circle border only when
         * selected, and then clickable. Inside is a centred Box holding the day number, bold when
         * isToday. The five data parameters decide skipping with the same all-same rule used by
         * the other cells.
         */
        @JvmStatic
        fun MonthDayCell(
            date: LocalDate,
            isSelected: Boolean,
            isToday: Boolean,
            status: DailyGoal.Status,
            onClick: () -> Any?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-948872943)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(date)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isSelected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isToday)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(status)) 2048 else 1024)
            }
            if (((if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onClick)) 16384 else 8192) else dirty) and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val backgroundColor = H(status, composer)
                var border: Modifier = Modifier
                val squareModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingAll(androidx.compose.foundation.layout.PaddingModifiers.squareAspectRatio(), 1f)
                val circle = RoundedShapes.circle
                val dayModifier = androidx.compose.foundation.BackgroundClickModifiers.background(Support.clip(squareModifier, circle), backgroundColor, Shapes.rectangle)
                composer.startReplaceGroup(-1276336541)
                if (isSelected) {
                    val borderColor = (composer.consume(ColorLocals.local) as ColorScheme).primary
                    val brush = SolidColor(borderColor)
                    border = Modifier.border(2.dp, brush, circle)
                }
                composer.endGroup(false)
                val clickableModifier = androidx.compose.foundation.BackgroundClickModifiers.clickable(dayModifier.then(border), false, null, onClick, 7)
                val boxPolicy = BoxPolicies.boxPolicy(Alignment.Center, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = W.ModifierMaterializer.materialize(composer, clickableModifier)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeEffects.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                ComposeEffects.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Helpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeEffects.setNodeValue(composer, materialized, NodeSetters.setModifier)
                val dayText = date.dayOfMonth.toString()
                val dayStyle = (composer.consume(TypographyLocals.local) as Typography).labelMedium
                TextViews.text(
                    dayText, null, 0L, 0L, null, if (isToday) Weights.bold else Weights.normal, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, dayStyle, composer, 0, 0, 65502
                )
                composer.endGroup(true)
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.updateScope(MonthDayRestart(date, isSelected, isToday, status, onClick, changed))
            }
        }

        /**
         * Draws the chart on a full-width canvas of height 140, through a remembered ChartDrawer
         * built from buckets and three theme colors: primary, tertiary and surfaceVariant. Only
         * the buckets slot decides skipping, because 0x30 is forced into the modifier slot before
         * masking. The drawer is rebuilt when buckets is a different instance or when any of the
         * three colors changes.
         */
        @JvmStatic
        fun KcalBarChart(
            buckets: List<*>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            var chartModifier = modifier
            composer.startRestartGroup(1318731182)
            if ((((if ((changed and 6) == 0) (if (composer.changedInstance(buckets)) 4 else 2) or changed else changed) or 0x30) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                chartModifier = Modifier
                val colorsLocal = ColorLocals.local
                val barLabelColor = (composer.consume(colorsLocal) as ColorScheme).primary
                val labelColor = (composer.consume(colorsLocal) as ColorScheme).tertiary
                val barColor = (composer.consume(colorsLocal) as ColorScheme).surfaceVariant
                val canvasModifier = androidx.compose.foundation.layout.SizeModifiers.height(androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth, 140f)
                composer.startReplaceGroup(128315987)
                val invalid = composer.changedInstance(buckets) or composer.changed(barColor) or
                        composer.changed(barLabelColor) or composer.changed(labelColor)
                var drawSlot = composer.rememberedValue()
                if (invalid || drawSlot === Composer.Empty) {
                    drawSlot = ChartDrawer(buckets, barColor, barLabelColor, labelColor)
                    composer.updateRememberedValue(drawSlot)
                }
                val updatedBuckets = drawSlot as (DrawScope) -> Unit
                composer.endGroup(false)
                DrawingUtils.canvas(canvasModifier, updatedBuckets, composer, 0)
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.updateScope(StatsRestart(changed, 1, buckets, chartModifier))
            }
        }

        /**
         * Renders one day of the strip as a clickable column. The caller's modifier is clipped to
         * the theme's small shape and tinted by H, gets a 2 dp primary border of the same shape
         * when selected, then symmetric padding of 2 and 4. The column centres a narrow weekday
         * label over the day number, which is bold when isToday. The six data parameters fill
         * slots 0–5 of changed for the skip test.
         */
        @JvmStatic
        fun WeekDayCell(
            date: LocalDate,
            isSelected: Boolean,
            isToday: Boolean,
            status: DailyGoal.Status,
            onClick: () -> Any?,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-12729732)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(date)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isSelected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isToday)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(status)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            if (((if ((0x30000 and changed) == 0) dirty or (if (composer.changed(modifier)) 131072 else 65536) else dirty) and 0x12493) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val backgroundColor = H(status, composer)
                // The narrow weekday form in the default locale is often a single letter, so two
                // different days can share the same label.
                val weekdayLabel = date.dayOfWeek.getDisplayName(
                    TextStyle.NARROW,
                    Locale.getDefault()
                )
                val shapesLocal = ShapeLocals.local
                val dayModifier = androidx.compose.foundation.BackgroundClickModifiers.background(
                    Support.clip(modifier, (composer.consume(shapesLocal) as androidx.compose.material3.Shapes).small),
                    backgroundColor,
                    Shapes.rectangle
                )
                composer.startReplaceGroup(48959738)
                val bgModifier: Modifier
                if (isSelected) {
                    val borderColor = (composer.consume(ColorLocals.local) as ColorScheme).primary
                    val borderShape = (composer.consume(shapesLocal) as androidx.compose.material3.Shapes).small
                    val brush = SolidColor(borderColor)
                    bgModifier = Modifier.border(2.dp, brush, borderShape)
                } else {
                    bgModifier = Modifier
                }
                composer.endGroup(false)
                val paddedModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingSymmetric(
                    androidx.compose.foundation.BackgroundClickModifiers.clickable(dayModifier.then(bgModifier), false, null, onClick, 7),
                    2f,
                    4f
                )
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.Center, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = W.ModifierMaterializer.materialize(composer, paddedModifier)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeEffects.setNodeValue(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                ComposeEffects.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Helpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeEffects.setNodeValue(composer, materialized, NodeSetters.setModifier)
                val typographyLocal = TypographyLocals.local
                val labelStyle = (composer.consume(typographyLocal) as Typography).labelSmall
                TextViews.text(
                    weekdayLabel, null, (composer.consume(ColorLocals.local) as ColorScheme).onSurfaceVariant, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 1, 0, null, labelStyle, composer, 0, 3072, 57338
                )
                val dayText = date.dayOfMonth.toString()
                val dayStyle = (composer.consume(typographyLocal) as Typography).labelLarge
                TextViews.text(
                    dayText, null, 0L, 0L, null, if (isToday) Weights.bold else Weights.normal, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, dayStyle, composer, 0, 0, 65502
                )
                composer.endGroup(true)
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.updateScope(WeekDayRestart(date, isSelected, isToday, status, onClick, modifier, changed))
            }
        }

        @JvmStatic
        fun packTextRange(start: Int, end: Int): Long {
            // Both ends are checked before packing, so a negative value throws
            // IllegalArgumentException with both numbers in the message.
            require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
            require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
            val marker = TextRanges.rangeMarker
            // Start goes in the high 32 bits and end in the low 32. start > end is allowed, for a
            // reversed range. Example: packTextRange(3, 7) = 0x0000000300000007.
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        /**
         * Packs the raw IEEE bits of two floats, x in the high half and y in the low half. The
         * mask on y is needed because toLong() sign-extends, and a negative y would otherwise set
         * all 32 high bits. Example: j(1f, 2f) = 0x3F80000040000000. Using raw bits keeps NaN
         * payloads exactly as given.
         */
        @JvmStatic
        fun j(x: Float, y: Float): Long {
            val xInt = java.lang.Float.floatToRawIntBits(x).toLong()
            val yInt = java.lang.Float.floatToRawIntBits(y).toLong()
            return (yInt and 0xffffffffL) or (xInt shl 32)
        }

        /**
         * Builds a selection range from two anchors that q finds on the same item, first with
         * isStart true and then with false. The crossStatus() == 1 flag is passed into both
         * lookups and stored in the result.
         */
        @JvmStatic
        fun k(
            measurable: SelectionLayoutInfo,
            measure: BoundaryFinder,
        ): SelectionRange {
            val isVerticalMinWidth = measurable.crossStatus() == 1
            val item = measurable.info as SelectableItem
            val verticalMaxWidth =
                q(
                    item,
                    isVerticalMinWidth,
                    true,
                    measure
                )
            val verticalHeight =
                q(
                    item,
                    isVerticalMinWidth,
                    false,
                    measure
                )
            return SelectionRange(
                verticalMaxWidth, verticalHeight, isVerticalMinWidth
            )
        }

        /**
         * Valid indices are 0 until size, so an empty list rejects every index.
         */
        @JvmStatic
        fun l(index: Int, list: List<*>) {
            val s = list.size
            if (index < 0 || index >= s) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $s elements.")
            }
        }

        /**
         * The checks run in order. Reversed bounds throw IllegalArgumentException before either
         * bound is range-checked; then a negative fromIndex or an oversized toIndex throws
         * IndexOutOfBoundsException. fromIndex equal to toIndex is an allowed empty range, so m(a
         * list of 3, 3, 3) passes.
         */
        @JvmStatic
        fun m(list: List<*>, fromIndex: Int, toIndex: Int) {
            val s = list.size
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException(Helpers.concat("fromIndex (", fromIndex, ") is less than 0."))
            }
            if (toIndex > s) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($s)")
            }
        }

        /**
         * Uses the same size thresholds as r and returns the largest value the other side can take
         * within E's 31-bit budget. A 13-bit side leaves 18 bits, giving 2^18 − 2 = 262142, which
         * keeps one step for the plus-one shift and reserves 0 for unbounded. Likewise 15 bits
         * leave 16 (65534), 16 leave 15 (32766), and 18 leave 13 (8190).
         */
        @JvmStatic
        fun n(i: Int): Int {
            return if (i < 8191) 262142
            else if (i < 32767) 65534
            else if (i < 65535) 32766
            else if (i < 262143) 8190
            else throw IllegalArgumentException(Helpers.concat("Can't represent a size of ", i, " in Constraints"))
        }

        /**
         * Picks the moving handle's offset (the raw start for a start handle, the raw end
         * otherwise) and chooses between keeping the anchor, anchoring at that offset, or the
         * AnchorAction result. The choice depends on the selectableId, on whether the handle
         * moved, on whether it changed line, and on where the anchor sits in its word.
         */
        @JvmStatic
        fun o(
            previousMeasureScope: SelectionLayoutInfo,
            item: SelectableItem,
            anchor: SelectionAnchor,
        ): SelectionAnchor {
            var result = anchor
            val incoming = previousMeasureScope.isStartHandle
            val endOffset = item.rawEndOffset
            val startOffset = item.rawStartOffset
            val currentOffset = if (incoming) startOffset else endOffset
            // Both lazies use LazyThreadSafetyMode.NONE: each is computed at most once, only if a
            // branch reads it, and without locking, so they must stay on one thread.
            val mode = LazyThreadSafetyMode.NONE
            val previousMainAxisExtent = Support.lazyValue(mode, WordLineAction(currentOffset, 0, item))
            val otherOffset = if (incoming) endOffset else startOffset
            val newMainAxisExtent = Support.lazyValue(
                mode,
                AnchorAction(item, currentOffset, otherOffset, previousMeasureScope, previousMainAxisExtent)
            )
            // Any selectableId other than 1 takes the AnchorAction result directly.
            if (1L != anchor.selectableId) {
                result = newMainAxisExtent.getValue() as SelectionAnchor
            } else {
                val previousMeasureScope2 = item.rawPreviousHandleOffset
                // If the handle has not moved from its previous offset, the given anchor is
                // returned unchanged.
                if (currentOffset != previousMeasureScope2) {
                    val textLayout = item.textLayout as TextLayoutResult
                    val previousLine = textLayout.getLineForOffset(previousMeasureScope2)
                    // previousMainAxisExtent is read as a line number and compared with the
                    // previous handle's line, and a line change takes the AnchorAction result.
                    if ((previousMainAxisExtent.getValue() as Number).toInt() != previousLine) {
                        result = newMainAxisExtent.getValue() as SelectionAnchor
                    } else {
                        val anchorOffset = anchor.offset
                        val itemSize = textLayout.wordBoundary(anchorOffset)
                        // On the same line, the direction test depends on isStartHandle xor (start
                        // > end): when that is true it needs currentOffset below the previous
                        // offset, otherwise above. A previous offset of -1 also passes.
                        // wordBoundary packs the word's start high and its end low. An anchor
                        // strictly inside the word then gets a plain anchor at currentOffset,
                        // while an anchor on either edge of the word gets the AnchorAction result.
                        if (previousMeasureScope2 == -1 || currentOffset != previousMeasureScope2 &&
                            (if (incoming xor (startOffset >= endOffset && startOffset > endOffset)) currentOffset < previousMeasureScope2 else currentOffset > previousMeasureScope2)
                        ) {
                            val marker = TextRanges.rangeMarker
                            result = if (anchorOffset != (itemSize shr 32).toInt() && anchorOffset != (0xffffffffL and itemSize).toInt()) {
                                item.anchorFor(currentOffset)
                            } else {
                                newMainAxisExtent.getValue() as SelectionAnchor
                            }
                        } else {
                            // A move in the other direction anchors at currentOffset directly.
                            result = item.anchorFor(currentOffset)
                        }
                    }
                }
            }
            return result
        }

        /**
         * addCallback with a LifecycleOwner keeps the callback active only while the owner is at
         * least STARTED and removes it when the owner is destroyed, so no manual removal is
         * needed. The callback comes from androidx.fragment.app.y_2, given onBackPressed and true.
         */
        @JvmStatic
        fun p(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBackPressed: (Any?) -> Any?) {
            dispatcher.addCallback(owner, androidx.fragment.app.y_2(onBackPressed, true))
        }

        /**
         * Looks up the boundary around the item's raw start offset (when isStart) or raw end
         * offset, and takes one half of the packed result. It takes the high half (the start) when
         * isStartHandle and isStart differ, and the low half (the end) when they agree. Example:
         * isStartHandle false with isStart true picks the boundary's start, while both true picks
         * its end.
         */
        @JvmStatic
        fun q(
            measurable: SelectableItem,
            isStartHandle: Boolean,
            isStart: Boolean,
            finder: BoundaryFinder,
        ): SelectionAnchor {
            val measurementLaneIndex = if (isStart) measurable.rawStartOffset else measurable.rawEndOffset
            val size = finder.boundaryOf(measurable, measurementLaneIndex)
            val absoluteSize: Long
            if (isStartHandle xor isStart) {
                val marker = TextRanges.rangeMarker
                absoluteSize = size shr 32
            } else {
                val marker = TextRanges.rangeMarker
                absoluteSize = 0xffffffffL and size
            }
            return measurable.anchorFor(absoluteSize.toInt())
        }

        /**
         * Returns the bits E needs for one side, counting the plus-one shift of max values. Values
         * below 8191 fit in 13 bits, and the later thresholds give 15, 16 and 18. 255 is not a
         * real width but guarantees that E's 31-bit sum check fails.
         */
        @JvmStatic
        fun r(i: Int): Int {
            return if (i < 8191) 13
            else if (i < 32767) 15
            else if (i < 65535) 16
            else if (i < 262143) 18
            else 255
        }

        /**
         * Builds an anchor at targetIndex, taking the bidi run direction at that index from the
         * item's TextLayoutResult and the selectableId from lane. lane's own offset and direction
         * are not used.
         */
        @JvmStatic
        fun s(lane: SelectionAnchor, measurable: SelectableItem, targetIndex: Int): SelectionAnchor {
            val direction = (measurable.textLayout as TextLayoutResult).getBidiRunDirection(targetIndex)
            val selectableId = lane.selectableId
            return SelectionAnchor(
                direction, targetIndex, selectableId
            )
        }

        // Returns 0 when the app may read Google services settings, -1 without the permission, -2 when the app op is denied.
        @JvmStatic
        fun t(context: Context): Int {
            // Checks this process's own pid and uid, so it reports what this app holds rather than
            // a caller's permission. A checkPermission result of -1 (PERMISSION_DENIED) returns -1
            // at once.
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var callingPackage: String? = context.packageName
            val checkPermission = context.checkPermission(
                "com.google.android.providers.gsf.permission.READ_GSERVICES", myPid, myUid
            )
            var result = -1
            if (checkPermission != -1) {
                val opString =
                    AppOpsManager.permissionToOp("com.google.android.providers.gsf.permission.READ_GSERVICES")
                // A permission with no app op (permissionToOp returns null) counts as granted and
                // falls through to 0.
                if (opString != null) {
                    // Only when context.packageName is null does the first package for the uid
                    // stand in for it, and a uid with no packages returns -1.
                    if (callingPackage == null) {
                        val packages = context.packageManager.getPackagesForUid(myUid)
                        if (packages == null || packages.size <= 0) {
                            return result
                        }
                        callingPackage = packages[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackage = context.packageName
                    val opCount: Int
                    // Both uids come from Process.myUid(), so this branch is taken whenever
                    // callingPackage still equals context.packageName.
                    if (currentUid == myUid && Objects.equals(currentPackage, callingPackage)) {
                        // On API 29 and up the op is checked twice: first for
                        // Binder.getCallingUid(), then, if that is allowed (mode 0), for this uid
                        // under ContextApi.opPackageName(context). A missing AppOpsManager counts
                        // as mode 1, which ends in -2.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                            val callingUid = Binder.getCallingUid()
                            var opMode = if (appOpsManager == null) {
                                1
                            } else {
                                appOpsManager.checkOpNoThrow(opString, callingUid, callingPackage)
                            }
                            if (opMode == 0) {
                                val checkedPackageName = ContextApi.opPackageName(context)
                                opMode = if (appOpsManager != null) appOpsManager.checkOpNoThrow(opString, myUid, checkedPackageName) else 1
                            }
                            opCount = opMode
                        } else {
                            // Older releases, and a package that differs from the context's, use
                            // noteProxyOpNoThrow, which records the access as well as checking it.
                            opCount = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(
                                opString,
                                callingPackage
                            )
                        }
                    } else {
                        opCount = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(
                            opString,
                            callingPackage
                        )
                    }
                    // Any mode other than MODE_ALLOWED (0) returns -2.
                    if (opCount != 0) {
                        return -2
                    }
                }
                result = 0
            }
            return result
        }

        @JvmStatic
        fun u(minWidth: Int, value: Long): Long {
            val max = TextRanges.rangeMarker
            // The high half is taken as the range start and the low half as the end. Each is
            // clamped to 0..minWidth, and the same value is returned when nothing moved. Example:
            // u(5, packTextRange(3, 9)) gives packTextRange(3, 5).
            val rangeLength = (value shr 32)
            val adjustedRangeStart = RangeOps.clamp(rangeLength.toInt(), 0, minWidth)
            val rangeStart = (value and 0xffffffffL)
            val adjustedRangeEnd = RangeOps.clamp(rangeStart.toInt(), 0, minWidth)
            return if (adjustedRangeStart == rangeLength.toInt() && adjustedRangeEnd == rangeStart.toInt())
                value else packTextRange(adjustedRangeStart, adjustedRangeEnd)
        }

        /**
         * min holds packed constraints and max holds a packed size (width high, height low). The
         * size is clamped into the bounds and repacked. Example: width bounds 0..100, height
         * bounds 0..50 and size (120, 30) give (100, 30).
         */
        @JvmStatic
        fun v(min: Long, max: Long): Long {
            val lower = RangeOps.clamp(
                (max shr 32).toInt(), ConstraintsOps.minWidth(min), ConstraintsOps.maxWidth(min)
            )
            val upper = RangeOps.clamp((max and 0xffffffffL).toInt(), ConstraintsOps.minHeight(min), ConstraintsOps.maxHeight(min))
            return SizePacking.pack(lower, upper)
        }

        /**
         * Clamps each bound of range into constraints, which gives their intersection when they
         * overlap; when they do not, the values collapse to the nearer edge, so a width range of
         * 150..200 against 0..100 becomes 100..100. Because clamping keeps order, the result
         * passes b's ordering checks. Example: constraint widths 0..100 and a range of 50..200
         * give 50..100.
         */
        @JvmStatic
        fun w(constraints: Long, range: Long): Long {
            return b(
                RangeOps.clamp(ConstraintsOps.minWidth(range), ConstraintsOps.minWidth(constraints), ConstraintsOps.maxWidth(constraints)),
                RangeOps.clamp(ConstraintsOps.maxWidth(range), ConstraintsOps.minWidth(constraints), ConstraintsOps.maxWidth(constraints)),
                RangeOps.clamp(ConstraintsOps.minHeight(range), ConstraintsOps.minHeight(constraints), ConstraintsOps.maxHeight(constraints)),
                RangeOps.clamp(ConstraintsOps.maxHeight(range), ConstraintsOps.minHeight(constraints), ConstraintsOps.maxHeight(constraints))
            )
        }

        /**
         * The result lies within the constraints' min and max height, both inclusive.
         */
        @JvmStatic
        fun x(height: Int, constraints: Long): Int {
            return RangeOps.clamp(height, ConstraintsOps.minHeight(constraints), ConstraintsOps.maxHeight(constraints))
        }

        /**
         * The result lies within the constraints' min and max width, both inclusive.
         */
        @JvmStatic
        fun y(width: Int, constraints: Long): Int {
            return RangeOps.clamp(width, ConstraintsOps.minWidth(constraints), ConstraintsOps.maxWidth(constraints))
        }

        /**
         * All four edges are inclusive, so a point exactly on the right or bottom edge counts as
         * inside. Any NaN coordinate fails every comparison and returns false.
         */
        @JvmStatic
        fun z(
            rect: Rect,
            x: Float,
            y: Float,
        ): Boolean {
            val left = rect.left
            return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y
        }
    }
}
