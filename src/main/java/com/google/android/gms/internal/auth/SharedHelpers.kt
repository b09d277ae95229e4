/*
 * Holds Y_2, an abstract finder of segment boundaries, together with a companion of mostly
 * unrelated static helpers. All four SegmentBoundaries overrides are built on the two abstract
 * lookups P and R. The helpers cover TLS handshake capture and HTTP header merging, cursor column
 * lookup, Compose text style resolution and span sizing, pointer gestures for text selection and
 * dragging, coroutine continuation wrapping, and composables for a labeled text field, an item
 * edit sheet, a labeled toggle and the reports screen. State that outlives a call lives in f,
 * where C caches its icon; in the locale cache U consults; in view tags, where x keeps its key
 * tracker; and in composer slots. Each composable brackets its work in matching start and end
 * group calls and registers a restart lambda with the original changed flags, so a recomposition
 * replays the same call.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package com.google.android.gms.internal.auth

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.os.Build
import android.os.LocaleList
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import apiinfo.ApiLevel
import app.data.meal.MealRepository
import app.export.ReportViewModel
import app.export.ReportViewModelFactory
import app.goal.DailyNutritionRepository
import app.main.ActionRunner
import app.main.ComposeContent
import app.meallog.MealItemEditorState
import app.onboarding.OptionLabel
import app.onboarding.ScreenContent
import builders.ListBuilderImpl
import app.report.NutritionGoals
import app.report.Granularity
import app.report.RangeType
import app.report.ReportBucket
import app.report.ReportData
import app.report.ReportSummary
import app.units.NutrientTotals
import cache.CacheSlot
import checks.UnitChecks
import common.UtilFunctions
import continuations.BaseContinuation
import continuations.ContinuationWithContext
import core.EffectLambda
import core.TextDragHandler
import coroutines.EmptyContext
import coroutines.InterceptorKey
import dispatched.DispatchedResumable
import editor.FieldRecompose
import editor.SheetContent
import androidx.compose.ui.text.font.FontFamily
import fonts.Synthesis
import functions.Adjuster
import geom.Offsets
import geom.Radii
import gestures.Gestures
import graphics.ColorConversions
import graphics.Colors
import handlers.ResultCallback
import hex.HexDigits
import http.HandshakeInfo
import httputil.Immutables
import input.PointerChecks
import intrinsics.ContextualContinuation
import intrinsics.ContextualCreatedContinuation
import intrinsics.CreatedContinuation
import intrinsics.WrappedContinuation
import lambdas.ComposableLambdas
import launch.KeyFactory
import launch.Launcher
import launch.LauncherHolder
import launch.LocalRegistryOwner
import layout.ColumnPolicies
import layoutrow.InsetsElement
import layout.RowPolicies
import layout.RowWeights
import androidx.compose.ui.unit.dp
import locale.LocaleCache
import locale.LocaleItem
import material.Chips
import material.Controls
import material.DateDefaults
import material.Dialogs
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import material.OutlinedFields
import material.PickerStateFactory
import material.PickerStates
import material.Progress
import material.Sheets
import material.Toggles
import mathx.Calc
import nodes.NodeFunctions
import owners.ViewModelLookup
import recompose.EditorRecompose
import reflection.SuppressedReflection
import material.ColorLocals
import app.report.DateRange
import reports.DismissLambda
import reports.ExportClick
import reports.MessageEffect
import reports.PeriodClick
import material.TextViews
import reports.PickerContent
import material.TypographyLocals
import reports.ReportsLambdas
import reports.ScreenRecompose
import runtime.EffectHolder
import androidx.compose.runtime.structuralEqualityPolicy
import runtime.RuntimeFunctions
import saveable.HolderFactory
import saveable.LocalRegistry
import okhttp3.CipherSuite
import okhttp3.Headers
import okhttp3.TlsVersion
import saveable.StateHolder
import scroll.ScrollFunctions
import segments.SegmentBoundaries
import shared.Calls
import shared.ClickCounter
import shared.LockObject
import shared.PairLambda
import shared.ValueLambda
import strings.StringAppends
import styling.AlignValues
import styling.Decoration
import okhttp3.Handshake
import styling.DirectionValues
import styling.ForegroundStyle
import styling.GeometricTransform
import styling.HyphenValues
import styling.Indent
import styling.LineBreakValues
import styling.Motion
import styling.NoStyle
import textfield.DragObserver
import textfield.FieldState
import textfield.KeyboardSpec
import textfield.LayoutResultHolder
import textinput.Adjustments
import textinput.DragLambda
import textinput.TextFieldSelectionManager
import textlayout.DefaultForegroundProvider
import androidx.compose.ui.text.TextInclusionStrategy
import textlayout.ParagraphDefaults
import textlayout.ParagraphSpec
import textlayout.SpanSpec
import textlayout.StyleDefaults
import textlayout.StyleSpec
import textlayout.TextRanges
import toggles.ToggleContent
import toggles.ToggleRecompose
import units.UnitValues
import input.awaitEvent
import input.node
import units.toPx
import units.toSp
import layout.toRootOffset
import graphics.none
import drawing.instance
import j0.MaterialIconBuilder
import viewcompat.KeyTracker
import viewcompat.ViewCompatInfo
import viewmodels.LocalViewModelOwner
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.security.cert.Certificate
import java.time.LocalDate
import java.time.ZoneId
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import material.mutedColor
import extras.instance
import runtime.endGroup
import textlayout.rangeInRect
import textlayout.span
import textlayout.foreground
import textlayout.align
import textlayout.direction
import fonts.value
import reportdata.span
import reports.customRangeButtonContent
import reports.leftButtonContent
import reports.rightButtonContent
import reports.wideButtonContent

/**
 * Finds boundaries between text segments; a boundary is a 0 based position between two characters.
 * The companion also holds a set of unrelated static helpers.
 */
abstract class Y_2 : SegmentBoundaries {

    /** Returns the boundary before [offset], or -1 if there is none. */
    abstract fun P(offset: Int): Int

    /** Returns the boundary after [offset], or -1 if there is none. */
    abstract fun R(offset: Int): Int

    /**
     * Delegates straight to R, so R's -1 for "no boundary" passes through unchanged.
     */
    override fun e(offset: Int): Int {
        return R(offset)
    }

    /**
     * Same pass-through as e, but in the other direction through P.
     */
    override fun g(offset: Int): Int {
        return P(offset)
    }

    /** Returns the boundary before [offset] only when another boundary precedes it, else -1. */
    override fun h(offset: Int): Int {
        // P runs up to twice: once for the answer, then once more to check that the answer is not
        // the first boundary.
        val previous = P(offset)
        if (previous == -1) {
            return -1
        }
        // Example with boundaries at 0, 5 and 10 as P reports them: h(7) gets 5, and P(5) is 0, so
        // 5 is returned. h(3) gets 0, and P(0) is -1, so -1 is returned. The first boundary
        // therefore never comes back from h.
        return if (P(previous) == -1) -1 else previous
    }

    /** Returns the boundary after [offset] only when another boundary follows it, else -1. */
    override fun i(offset: Int): Int {
        // Mirror of h: R runs up to twice, the second time to reject the last boundary.
        val next = R(offset)
        if (next == -1) {
            return -1
        }
        // Example with boundaries 0, 5 and 10: i(3) gets 5, and R(5) is 10, so 5 is returned. i(7)
        // gets 10, and R(10) is -1, so -1 is returned.
        return if (R(next) == -1) -1 else next
    }

    companion object {
        @JvmField
        @Volatile
        var e: g0_2? = null

        /**
         * Holds the icon built by C. It is null until C first finishes; after that, C returns this
         * same object.
         */
        @JvmField
        var f: ImageVector? = null

        @JvmField
        var g: ImageVector? = null

        @JvmField
        var h: Boolean = false

        @JvmField
        var i: Method? = null

        /**
         * Matching is exact and case-sensitive on the Java protocol names. "TLSv1" maps to
         * TLS_1_0, but "tlsv1.2" or "TLSv1.0" throws IllegalArgumentException, which handshakeOf
         * does not catch.
         */
        @JvmStatic
        fun tlsVersionForJavaName(javaName: String): TlsVersion {
            return when (javaName) {
                "TLSv1.3" -> TlsVersion.TLS_1_3
                "TLSv1.2" -> TlsVersion.TLS_1_2
                "TLSv1.1" -> TlsVersion.TLS_1_1
                "TLSv1" -> TlsVersion.TLS_1_0
                "SSLv3" -> TlsVersion.SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: ".plus(javaName))
            }
        }

        /**
         * Reads a finished SSLSession in a fixed order: cipher suite, protocol, peer certificates,
         * local certificates. A missing suite or protocol throws IllegalStateException, while the
         * two null-with-null suites and the "NONE" protocol throw IOException. Callers that catch
         * only IOException therefore still see the first kind.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun handshakeOf(session: SSLSession): Handshake {
            // The same empty list is returned wherever the session has no certificates.
            val none = emptyList<Certificate>()
            val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            // Both null-with-null suites are refused before CipherSuite.forJavaName is asked to
            // parse the name.
            if (if (cipherSuite == "TLS_NULL_WITH_NULL_NULL") true else cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == ".plus(cipherSuite))
            }
            val suite = CipherSuite.forJavaName(cipherSuite)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            // An unknown protocol name fails here with IllegalArgumentException rather than
            // IOException.
            val tlsProtocol = tlsVersionForJavaName(protocol)
            // For an unauthenticated peer, peerCertificates throws SSLPeerUnverifiedException. The
            // catch turns that into the empty list, so such sessions still yield a Handshake.
            val peerCertificates: List<Certificate> = try {
                val certificates: Array<Certificate>? = session.peerCertificates
                if (certificates != null) {
                    Immutables.immutableListOf(*certificates)
                } else {
                    none
                }
            } catch (e: SSLPeerUnverifiedException) {
                none
            }
            // SSLSession reports null local certificates when this side sent none, which also maps
            // to the empty list.
            val localCertificates: Array<Certificate>? = session.localCertificates
            // Local certificates go in directly as a list, while the peer list is wrapped in
            // ValueLambda with the argument 16.
            return HandshakeInfo(
                tlsProtocol, suite,
                if (localCertificates != null) Immutables.immutableListOf(*localCertificates) else none,
                ValueLambda(peerCertificates, 16)
            )
        }

        /**
         * Builds the filled drop-down arrow once as a 32-node path list with a black solid fill,
         * and caches it in f.
         */
        @JvmStatic
        fun C(): ImageVector {
            val cached = f
            if (cached != null) {
                return cached
            }
            val builder = MaterialIconBuilder("Filled.ArrowDropDown", false)
            val fill = SolidColor(Colors.black)
            val path = ArrayList<Any>(32)
            // The path starts at (7, 10), moves by (5, 5) to (12, 15), then by (5, -5) to (17,
            // 10), and closes. The result is a downward triangle with its tip at (12, 15).
            path.add(PathNode.MoveTo(7.0f, 10.0f))
            path.add(PathNode.RelativeLineTo(5.0f, 5.0f))
            path.add(PathNode.RelativeLineTo(5.0f, -5.0f))
            path.add(PathNode.Close)
            MaterialIconBuilder.addPath(builder, path, fill)
            val image = builder.build()
            // f is assigned only after build returns, so an exception leaves f null and the next
            // call builds again.
            f = image
            return image
        }

        /**
         * Halves both floats packed in size, giving the center point of that size. For a packed
         * 100 by 40, the result packs 50 and 20.
         */
        @JvmStatic
        fun D(size: Long): Long {
            // This exact bit pattern is the one the message calls unspecified; it is refused
            // rather than halved.
            if (size == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            }
            // The first float is read from the high 32 bits and the second from the low 32 bits,
            // the layout j writes.
            return UtilFunctions.packFloats(
                Float.fromBits((size shr 32).toInt()) / 2.0f,
                Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
            )
        }

        /**
         * Looks the name up as given and then wrapped in backticks, so a column the cursor reports
         * as `id` is still found by "id". Returns -1 when neither form exists.
         */
        @JvmStatic
        fun getColumnIndex(c: Cursor, name: String): Int {
            val columnIndex = c.getColumnIndex(name)
            if (columnIndex >= 0) {
                return columnIndex
            }
            val quotedIndex = c.getColumnIndex("`$name`")
            // Any negative answer from the cursor is normalised to -1.
            return if (quotedIndex < 0) -1 else quotedIndex
        }

        /**
         * Same lookup as getColumnIndex, but a miss throws IllegalArgumentException naming the
         * column and listing the cursor's columns.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            val index = getColumnIndex(c, name)
            if (index >= 0) {
                return index
            }
            // The list exists only for the message. If reading column names throws, the error is
            // logged at debug level and the list reads "unknown", so the IllegalArgumentException
            // is still thrown.
            val available: String = try {
                val columnNames = c.columnNames
                val builder = StringBuilder()
                (builder as Appendable).append("")
                var count = 0
                for (column in columnNames) {
                    // The separator goes before every name except the first, so columns a, b and c
                    // give "a, b, c".
                    if (++count > 1) {
                        (builder as Appendable).append(", ")
                    }
                    StringAppends.appendElement(builder, column, null)
                }
                (builder as Appendable).append("")
                builder.toString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $available")
        }

        /**
         * Returns the index of the line under position. Returns -1 when the point lies more than
         * the handwriting slop above or below that line, left of 0, or right of the layout width.
         * Without a ViewConfiguration the slop is 0, and the hit box is exactly the line's bounds.
         */
        @JvmStatic
        fun G(layout: MultiParagraph, position: Long, viewConfiguration: ViewConfiguration?): Int {
            val slop: Float
            if (viewConfiguration != null) {
                slop = viewConfiguration.handwritingSlop
            } else {
                slop = 0.0f
            }
            // This lookup only picks the candidate line; the bounds test below decides whether the
            // point really belongs to it.
            val line = layout.getLineForVerticalPosition(Offsets.y(position))
            // Example with slop 10, a line spanning y 40 to 60 and a width of 200: the point (205,
            // 65) is accepted, while (215, 50) is rejected because x exceeds 210.
            if (!(Offsets.y(position) < layout.getLineTop(line) - slop) && !(Offsets.y(position) > layout.getLineBottom(line) + slop)
                && !(Offsets.x(position) < -slop) && !(Offsets.x(position) > layout.width + slop)
            ) {
                return line
            }
            return -1
        }

        /**
         * Asks the field's layout for the text range inside rect, using
         * TextInclusionStrategy.AnyOverlap. A character counts as soon as any part of it overlaps
         * the rectangle, and granularity is passed through unchanged.
         */
        @JvmStatic
        fun H(state: FieldState, rect: Rect, granularity: Int): Long {
            val holder: LayoutResultHolder? = state.layoutResult()
            val layout: MultiParagraph?
            if (holder != null) {
                layout = holder.value.multiParagraph
            } else {
                layout = null
            }
            val coordinates: LayoutCoordinates? = state.layoutCoordinates()
            val adjuster = TextInclusionStrategy.AnyOverlap
            // If the field has no layout result yet, or no layout coordinates, TextRanges.zero is
            // returned without querying.
            return if (layout != null && coordinates != null) {
                // The rectangle is first shifted by the root-coordinate position of the layout's
                // origin.
                layout.rangeInRect(rect.translate(coordinates.toRootOffset(0L)), granularity, adjuster)
            } else {
                TextRanges.zero
            }
        }

        /**
         * Returns the continuation to resume through. A ContinuationWithContext is wrapped once in
         * a DispatchedResumable when its context holds an interceptor, and the result is stored in
         * intercepted so every later call returns that same object. Any other continuation comes
         * back unchanged.
         */
        @JvmStatic
        fun I(continuation: Continuation<Any?>): Continuation<Any?> {
            var result = continuation
            val withContext: ContinuationWithContext?
            if (result is ContinuationWithContext) {
                withContext = result
            } else {
                withContext = null
            }
            if (withContext != null) {
                val intercepted = withContext.intercepted
                // Only the first call gets here, so interception happens at most once per
                // continuation.
                if (intercepted == null) {
                    val interceptor = withContext.context().get(InterceptorKey.instance) as ContinuationInterceptor?
                    val created: Continuation<Any?>
                    if (interceptor != null) {
                        // An interceptor found under InterceptorKey is cast to CoroutineDispatcher; an
                        // interceptor of any other type throws here.
                        val dispatcher = interceptor as CoroutineDispatcher
                        created = DispatchedResumable(dispatcher, withContext)
                    } else {
                        // With no interceptor, the continuation itself is stored, so the context
                        // lookup is not repeated on later calls.
                        created = withContext
                    }
                    withContext.intercepted = created
                    result = created
                } else {
                    result = intercepted
                }
            }
            return result
        }

        /** Returns true for headers that may be forwarded end to end (not hop-by-hop). */
        @JvmStatic
        fun isEndToEnd(name: String): Boolean {
            // Comparison ignores case, so "connection" and "TRANSFER-ENCODING" count as hop-by-hop
            // too. Any name outside these eight is end-to-end.
            return !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true)
                && !"Proxy-Authenticate".equals(name, ignoreCase = true)
                && !"Proxy-Authorization".equals(name, ignoreCase = true)
                && !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(name, ignoreCase = true)
                && !"Transfer-Encoding".equals(name, ignoreCase = true) && !"Upgrade".equals(name, ignoreCase = true)
        }

        /**
         * Returns true when every pointer change in event has type 2, the type for which o and p
         * widen the touch slop by mouseSlopFactor. An event with no changes also gives true,
         * because the loop never runs.
         */
        @JvmStatic
        fun K(event: PointerEvent): Boolean {
            val changes = event.changes
            val size = (changes as List<*>).size
            var result = false
            for (index in 0 until size) {
                // The first change of any other type ends the scan with false.
                if (!PointerChecks.typeEquals((changes[index] as PointerInputChange).type, 2)) {
                    return result
                }
            }
            result = true
            return result
        }

        /**
         * The seven codes are Character's punctuation categories: dash 20, start 21, end 22,
         * connector 23, other 24, initial quote 29 and final quote 30. Symbols such as '+' or '$'
         * fall in other categories and give false.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun isWhitespace(codePoint: Int): Boolean {
            // Character.isWhitespace leaves out the no-break space U+00A0 (160), so it is added
            // here. Other non-breaking spaces, such as U+2007, are still rejected.
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        /**
         * Whitespace as isWhitespace defines it, minus line breaks: the line-separator category
         * 13, the paragraph-separator category 14 and '\n' (10) give false. A carriage return
         * still gives true, because its category is neither 13 nor 14 and its code point is not
         * 10.
         */
        @JvmStatic
        fun isWhitespaceExceptNewline(codePoint: Int): Boolean {
            if (isWhitespace(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != 14 && type != 13 && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        /**
         * Collections.singletonList returns an immutable one-element list and accepts null, so
         * O(null) is a list holding null. Calling add or set on it throws
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun O(element: Any?): List<Any?> {
            val list: List<Any?> = Collections.singletonList(element)
            return list
        }

        /**
         * Only GET and HEAD are refused, and the comparison is case-sensitive. "get", or any other
         * method known or not, returns true.
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        /**
         * Returns a Launcher for contract whose results reach the latest onResult. Steps in order:
         * a saveable registry key; the registry owner from the composition local or the context
         * chain; a LauncherHolder and a Launcher created once per call site; a register effect
         * rebuilt when its inputs change; and an EffectHolder around that effect. The returned
         * Launcher is the same object on every recomposition.
         */
        @JvmStatic
        fun S(contract: ActivityResultContract<*, *>, onResult: Function1<Any?, Unit>, composer: Composer): Launcher {
            composer.startReplaceGroup(-1408504823)
            RuntimeFunctions.rememberUpdated(contract, composer)
            // The value returned by rememberUpdated, not onResult itself, is what the effect
            // captures and is keyed on.
            val currentOnResult = RuntimeFunctions.rememberUpdated(onResult, composer)
            // The registration key comes from S_2.rememberSaveable with no inputs and KeyFactory
            // as its source, cast to String.
            val key = S_2.rememberSaveable(arrayOf<Any?>(), null, null, KeyFactory.instance, composer, 3072, 6) as String
            val ownerLocal: ProvidableCompositionLocal<*> = LocalRegistryOwner.local
            composer.startReplaceGroup(1418020823)
            // The composition local takes priority; the context walk below runs only when the
            // local provides nothing.
            var owner = composer.consume(LocalRegistryOwner.local) as ActivityResultRegistryOwner?
            if (owner == null) {
                // This walks ContextWrapper bases until one implements ActivityResultRegistryOwner. A Context
                // that is not a ContextWrapper ends the walk with null, even if it implements
                // ActivityResultRegistryOwner itself.
                var context: Context? = composer.consume(LocalContext) as Context
                while (true) {
                    if (context is ContextWrapper) {
                        if (context !is ActivityResultRegistryOwner) {
                            context = context.baseContext
                            continue
                        }
                    } else {
                        context = null
                    }
                    owner = context as ActivityResultRegistryOwner?
                    break
                }
            }
            // Closes the owner-lookup group. Each startReplaceGroup in S has exactly one
            // endGroup(false), and that pairing must stay balanced for the composer's slot reads
            // to line up.
            composer.endGroup(false)
            // Thrown during composition, so calling this with no registry owner in the local or
            // the context chain fails the whole composable.
            if (owner == null) {
                throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            }
            val activityResultRegistry: ActivityResultRegistry = owner.activityResultRegistry
            composer.startReplaceGroup(-1672765924)
            var holderSlot = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot never written, so the holder and the launcher are
            // created only on first composition.
            if (holderSlot === empty) {
                holderSlot = LauncherHolder()
                composer.updateRememberedValue(holderSlot)
            }
            val holder = holderSlot as LauncherHolder
            composer.endGroup(false)
            composer.startReplaceGroup(-1672765850)
            var launcherSlot = composer.rememberedValue()
            if (launcherSlot === empty) {
                launcherSlot = Launcher(holder)
                composer.updateRememberedValue(launcherSlot)
            }
            val launcher = launcherSlot as Launcher
            composer.endGroup(false)
            composer.startReplaceGroup(-1672765582)
            // The non-short-circuit or makes every changed call run on every pass, which keeps the
            // composer's slot reads in the same order. Any change among holder, registry, key,
            // contract or callback rebuilds the register effect.
            val effectInvalid = composer.changed(holder) or composer.changed(activityResultRegistry) or
                composer.changed(key) or composer.changed(contract) or composer.changed(currentOnResult)
            var effectSlot = composer.rememberedValue()
            if (effectInvalid || effectSlot === empty) {
                val register = EffectLambda(holder, activityResultRegistry, key, contract, currentOnResult, 3)
                composer.updateRememberedValue(register)
                effectSlot = register
            }
            val effect = effectSlot as Function1<Any?, Any?>
            composer.endGroup(false)
            // These keys leave out holder and callback, so a new callback rebuilds the effect
            // lambda but replaces the EffectHolder only when registry, key or contract also
            // change.
            val disposeInvalid = composer.changed(activityResultRegistry) or composer.changed(key) or composer.changed(contract)
            var disposableSlot = composer.rememberedValue()
            if (disposeInvalid || disposableSlot === empty) {
                disposableSlot = EffectHolder(effect)
                composer.updateRememberedValue(disposableSlot)
            }
            val disposable = disposableSlot as EffectHolder
            // Closes the outer group opened on entry to S.
            composer.endGroup(false)
            return launcher
        }

        /**
         * Returns a StateHolder kept by S_2.rememberSaveable with StateHolder.saver and
         * HolderFactory, inside a replaceable group.
         */
        @JvmStatic
        fun T(composer: Composer): StateHolder {
            composer.startReplaceableGroup(-796080049)
            val holder = S_2.rememberSaveable(arrayOf<Any?>(), StateHolder.saver, null, HolderFactory.instance, composer, 3072, 4) as StateHolder
            // Assigned on every composition, not only on creation, so a registry that changes
            // between compositions is picked up. It is null when none is provided.
            holder.registry = composer.consume(LocalRegistry.local) as SaveableStateRegistry?
            composer.endGroup(false)
            return holder
        }

        /** Fills every unset attribute of [style] with its default, resolving directions for [direction]. */
        @JvmStatic
        fun U(style: TextStyle, direction: LayoutDirection): TextStyle {
            // Span attributes are resolved first, then paragraph attributes. Both go into a new
            // StyleSpec together with the original platformStyle.
            val span = style.span
            val defaultForeground: ForegroundStyle = StyleDefaults.foreground
            val foreground = span.foreground
            val foregroundProvider = DefaultForegroundProvider.instance
            // NoStyle marks an unset foreground; DefaultForegroundProvider is invoked only in that
            // case.
            val resolvedForeground = if (foreground == NoStyle.instance) foregroundProvider.invoke() as ForegroundStyle else foreground
            val fontSize = span.fontSize
            val resolvedFontSize = if (UnitChecks.isUnspecified(fontSize)) StyleDefaults.fontSize else fontSize
            val weight = span.fontWeight
            val resolvedWeight = if (weight == null) FontWeight.Normal else weight
            val fontStyle = span.fontStyle
            // An unset fontStyle resolves to value 0 and an unset synthesis to value 1, every time
            // they are missing.
            val styleValue = if (fontStyle != null) fontStyle.value else 0
            val resolvedFontStyle = FontStyle(styleValue)
            val synthesis = span.fontSynthesis
            val synthesisValue = if (synthesis != null) synthesis.value else 1
            val resolvedSynthesis = Synthesis(synthesisValue)
            val family = span.fontFamily
            val resolvedFamily = if (family == null) FontFamily.Default else family
            val features = span.fontFeatureSettings
            val resolvedFeatures = if (features == null) "" else features
            var letterSpacing = span.letterSpacing
            if (UnitChecks.isUnspecified(letterSpacing)) {
                letterSpacing = StyleDefaults.letterSpacing
            }
            val shift = span.baselineShift
            val shiftValue = if (shift != null) shift.multiplier else 0.0f
            val resolvedShift = BaselineShift(shiftValue)
            val transform = span.textGeometricTransform
            val resolvedTransform = if (transform == null) GeometricTransform.none else transform
            // Only a style with no locale list goes through the cache; an explicit list is kept as
            // given.
            var locales = span.localeList
            if (locales == null) {
                val currentLocales = androidx.compose.ui.text.intl.LocaleList.current
                val cache: CacheSlot = LocaleCache.cache
                val platformLocales = LocaleList.getDefault()
                // The resolved list is cached until the platform locale list changes.
                synchronized(cache.lock as LockObject) {
                    locales = cache.cached as androidx.compose.ui.text.intl.LocaleList?
                    if (locales == null || platformLocales !== cache.lastLocales as LocaleList?) {
                        val size = platformLocales.size()
                        val items = ArrayList<androidx.compose.ui.text.intl.Locale>(size)
                        for (index in 0 until size) {
                            val locale = platformLocales.get(index)
                            // Each platform Locale is wrapped in a LocaleItem in platform order,
                            // so the first entry stays the preferred locale.
                            items.add(LocaleItem(locale))
                        }
                        locales = androidx.compose.ui.text.intl.LocaleList(items)
                        cache.lastLocales = platformLocales
                        cache.cached = locales
                    }
                }
            }
            val background = span.background
            // A background whose value is 16 counts as unset and takes StyleDefaults.background.
            val resolvedBackground = if (background.value == 16UL) StyleDefaults.background else background
            val decoration = span.textDecoration
            val resolvedDecoration = if (decoration == null) Decoration.none else decoration
            val shadow = span.shadow
            val resolvedShadow = if (shadow == null) Shadow.none else shadow
            val drawStyle = span.drawStyle
            val resolvedDrawStyle: DrawStyle = if (drawStyle == null) Fill.instance else drawStyle
            val platformSpan = span.platformStyle
            val resolvedSpan = SpanSpec(
                resolvedForeground, resolvedFontSize, resolvedWeight, resolvedFontStyle, resolvedSynthesis,
                resolvedFamily, resolvedFeatures, letterSpacing, resolvedShift, resolvedTransform, locales,
                resolvedBackground, resolvedDecoration, resolvedShadow, platformSpan, resolvedDrawStyle
            )
            val alignDefault = ParagraphDefaults.alignToken
            val paragraph = style.toParagraphStyle()
            // Int.MIN_VALUE is the unset marker for alignment, text direction and hyphens alike.
            // An unset alignment resolves to 5.
            val alignUnset = AlignValues.equal(paragraph.align, Int.MIN_VALUE)
            // rtlValue holds 5 for the value-3 branch and is overwritten with 2 only in the unset
            // right-to-left branch.
            var rtlValue = 5
            val align = if (alignUnset) 5 else paragraph.align
            var textDirection = paragraph.direction
            // LayoutDirection value 3 resolves against the layout direction: ordinal 0 gives 4 and
            // ordinal 1 gives 5. An unset value (Int.MIN_VALUE) resolves to 1 or 2 the same way.
            // Any other ordinal throws, and every other explicit value is kept.
            if (DirectionValues.equal(textDirection, 3)) {
                val ordinal = direction.ordinal
                if (ordinal == 0) {
                    textDirection = 4
                } else {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    textDirection = rtlValue
                }
            } else if (DirectionValues.equal(textDirection, Int.MIN_VALUE)) {
                val ordinal = direction.ordinal
                if (ordinal == 0) {
                    textDirection = 1
                } else {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    rtlValue = 2
                    textDirection = rtlValue
                }
            }
            val lineHeight = paragraph.lineHeight
            val resolvedLineHeight = if (UnitChecks.isUnspecified(lineHeight)) ParagraphDefaults.lineHeight else lineHeight
            val indent = paragraph.textIndent
            val resolvedIndent = if (indent == null) Indent.none else indent
            val lineBreak = paragraph.lineBreak
            // An unset line break becomes LineBreakValues.simple. Unset hyphens become none, and a
            // null motion becomes fixed.
            val resolvedLineBreak = if (lineBreak == LineBreakValues.unset) LineBreakValues.simple else lineBreak
            val hyphens = paragraph.hyphens
            val resolvedHyphens = if (HyphenValues.equal(hyphens, Int.MIN_VALUE)) HyphenValues.none else hyphens
            val motion = paragraph.textMotion
            val resolvedMotion = if (motion == null) Motion.fixed else motion
            val platformParagraph = paragraph.platformStyle
            // lineHeightStyle and the paragraph's platformStyle are copied as they are, with no
            // default applied.
            val lineHeightStyle = paragraph.lineHeightStyle
            val resolvedParagraph = ParagraphSpec(
                align, textDirection, resolvedLineHeight, resolvedIndent, platformParagraph, lineHeightStyle,
                resolvedLineBreak, resolvedHyphens, resolvedMotion
            )
            val platformStyle = style.platformStyle
            return StyleSpec(resolvedSpan, resolvedParagraph, platformStyle)
        }

        /**
         * Converts size into a pixel value for text whose font size is fontSize pixels, choosing
         * the formula by unit type. Any type other than the two handled returns NaN. For the
         * second type the result is the value times fontSize, so 1.5 with fontSize 20 gives 30.
         */
        @JvmStatic
        fun V(size: Long, fontSize: Float, density: Density): Float {
            val type = UnitValues.type(size)
            val value: Float
            if (type == 4294967296L) {
                // Up to a font scale of 1.05, the first type converts straight through density.
                // Above that, size becomes a ratio to fontSize converted back through toSp, times
                // fontSize, so it grows with the text. If toSp(26) has value 20 and size is 24,
                // the result is 24 / 20 * 26 = 31.2.
                if (!(density.fontScale > 1.05)) {
                    return density.toPx(size)
                }
                val scaled = density.toSp(fontSize)
                value = UnitValues.value(size) / UnitValues.value(scaled)
            } else {
                if (type != 8589934592L) {
                    return Float.NaN
                }
                value = UnitValues.value(size)
            }
            return value * fontSize
        }

        /**
         * Colors the characters from start to end, unless color is 16, which adds no span at all.
         */
        @JvmStatic
        fun W(spannable: Spannable, color: Long, start: Int, end: Int) {
            if (color != 16L) {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range is not covered. X uses the same flag.
                spannable.setSpan(ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, 33)
            }
        }

        /**
         * Adds a size span chosen by unit type. The first type becomes an AbsoluteSizeSpan in
         * pixels, rounded by Calc.roundFloat. The second becomes a RelativeSizeSpan with the raw
         * value as multiplier. Any other type adds nothing.
         */
        @JvmStatic
        fun X(spannable: Spannable, fontSize: Long, density: Density, start: Int, end: Int) {
            val type = UnitValues.type(fontSize)
            if (type == 4294967296L) {
                spannable.setSpan(AbsoluteSizeSpan(Calc.roundFloat(density.toPx(fontSize)), false), start, end, 33)
            } else if (type == 8589934592L) {
                spannable.setSpan(RelativeSizeSpan(UnitValues.value(fontSize)), start, end, 33)
            }
        }

        /**
         * Shrinks both radii of a corner by inset, clamping each at zero. Radii of 8 by 6 with an
         * inset of 7 give 1 by 0.
         */
        @JvmStatic
        fun Y(inset: Float, radius: Long): Long {
            return Calc.pack(Math.max(0.0f, Radii.x(radius) - inset), Math.max(0.0f, Radii.y(radius) - inset))
        }

        /**
         * Clears the slot at index so the array no longer references that element. An index at or
         * past the end is ignored rather than thrown.
         */
        @JvmStatic
        fun Z(index: Int, array: Array<Any?>) {
            if (index < array.size) {
                array[index] = null
            }
        }

        /**
         * Shows a full-width outlined text field for value, with label rendered through
         * OptionLabel as a composable lambda and line count lines. dirty collects the change state
         * of the five parameters. The restart lambda re-invokes the function with the same
         * arguments.
         */
        @JvmStatic
        fun LabeledTextField(
            label: String,
            value: String,
            modifier: Modifier?,
            maxLines: Int,
            onValueChange: Function1<String, Unit>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var lines = maxLines
            composer.startRestartGroup(-1383200559)
            var dirty: Int
            // Bits the caller already set in changed are trusted. The composer is asked only about
            // parameters whose bit pair is still zero.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(label)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(value)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier: Modifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                currentModifier = modifier
            } else if ((changed and 0x180) == 0) {
                currentModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            } else {
                currentModifier = modifier
            }
            val maxLinesDefault = defaults and 8
            if (maxLinesDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(lines)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 16384 else 8192)
            }
            // The "unchanged" markers written above are 2, 16, 128, 1024 and 8192, summing to
            // 9362, while 0x2493 also covers bit 0. The body is skipped only when all five
            // parameters were seen unchanged, bit 0 is clear and the composer allows skipping.
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Bit 4 of defaults selects Modifier for modifier and bit 8 selects 1 for
                // maxLines; the defaulted values are then marked as static in dirty.
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if (maxLinesDefault != 0) {
                    lines = 1
                }
                // Without bit 4 in defaults, a null modifier fails this !! with
                // NullPointerException. fillMaxWidth is appended after the caller's modifier.
                val fieldModifier = currentModifier!!.then(androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth)
                val keyboard = KeyboardSpec(null, lines, 0, 123)
                // The last flag words forward change bits: (dirty shr 3) and 0xe moves value's
                // pair into the field's first slot, and (dirty shr 9) and 0x70 moves
                // onValueChange's pair into the second, matching the argument order.
                OutlinedFields.field(
                    value, onValueChange, fieldModifier, false, false, null,
                    ComposableLambdas.create(-1885644053, OptionLabel(label, 3), composer), null, null, null, null,
                    null, null, false, null, keyboard, null, true, 0, 0, null, null, null, composer,
                    ((dirty shr 3) and 0xe) or 0x180000 or ((dirty shr 9) and 0x70), 12582912, 0, 8224696
                )
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda gets the original changed and defaults, but the resolved
                // modifier and line count.
                scope.updateScope(FieldRecompose(label, value, currentModifier, lines, onValueChange, changed, defaults))
            }
        }

        /** Formats [value] as unsigned hexadecimal without leading zeros. */
        @JvmStatic
        fun toHexString(value: Int): String {
            var start = 0
            if (value == 0) {
                return "0"
            }
            val digits = HexDigits.digits
            val chars = charArrayOf(
                digits[(value shr 28) and 0xf], digits[(value shr 24) and 0xf], digits[(value shr 20) and 0xf],
                digits[(value shr 16) and 0xf], digits[(value shr 12) and 0xf], digits[(value shr 8) and 0xf],
                digits[(value shr 4) and 0xf], digits[value and 0xf]
            )
            while (start < 8 && chars[start] == '0') {
                start++
            }
            if (start < 0) {
                throw IndexOutOfBoundsException(Calls.concat("startIndex: ", start, ", endIndex: 8, size: 8"))
            }
            if (start > 8) {
                throw IllegalArgumentException(Calls.concat("startIndex: ", start, " > endIndex: 8"))
            }
            return String(chars, start, 8 - start)
        }

        @JvmStatic
        fun b(): Density {
            return Density(1.0f, 1.0f)
        }

        /** Adjusts [range] after the text covered by [deleted] has been removed. */
        @JvmStatic
        fun b0(range: Long, deleted: Long): Long {
            var start = TextRanges.start(range)
            var end = TextRanges.end(range)
            val length: Int
            if (TextRanges.start(deleted) < TextRanges.end(range) && TextRanges.start(range) < TextRanges.end(deleted)) {
                if (TextRanges.start(deleted) <= TextRanges.start(range) && TextRanges.end(range) <= TextRanges.end(deleted)) {
                    start = TextRanges.start(deleted)
                    end = start
                } else if (TextRanges.start(range) <= TextRanges.start(deleted) && TextRanges.end(deleted) <= TextRanges.end(range)) {
                    length = TextRanges.length(deleted)
                    end -= length
                } else {
                    val deletedStart = TextRanges.start(deleted)
                    if (start >= TextRanges.end(deleted) || deletedStart > start) {
                        end = TextRanges.start(deleted)
                    } else {
                        start = TextRanges.start(deleted)
                        length = TextRanges.length(deleted)
                        end -= length
                    }
                }
            } else if (end > TextRanges.start(deleted)) {
                start -= TextRanges.length(deleted)
                length = TextRanges.length(deleted)
                end -= length
            }
            return S_2.packTextRange(start, end)
        }

        /**
         * Shows a bottom sheet titled "Add manually" for a new manual item and "Edit item"
         * otherwise. SheetContent builds the body from the editor state and the four callbacks.
         * The skip test works as in LabeledTextField and needs all five parameters reported
         * unchanged.
         */
        @JvmStatic
        fun EditItemSheet(
            editor: MealItemEditorState,
            onEditorChange: Function1<Any?, Unit>,
            onSave: Function0<Unit>,
            onDelete: Function0<Unit>?,
            onDismiss: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(120235497)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(editor)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onEditorChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSave)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDelete)) 2048 else 1024)
            }
            // onDismiss's change bits are folded in here, so flags is the complete dirty word used
            // below.
            val flags = if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onDismiss)) 16384 else 8192) else dirty
            if ((flags and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val sheetState: SheetState = Sheets.rememberSheetState(6, 2, composer, true)
                val title = if (editor.isNewManual) "Add manually" else "Edit item"
                composer.startReplaceableGroup(-1166765779)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    // A Boolean state starting false, remembered once and handed to SheetContent.
                    // It persists across recompositions while the sheet stays composed.
                    remembered = RuntimeFunctions.mutableStateOf(java.lang.Boolean.FALSE, structuralEqualityPolicy())
                    composer.updateRememberedValue(remembered)
                }
                val state = remembered as MutableState<Boolean>
                composer.endGroup(false)
                // (flags shr 12) and 0xe moves onDismiss's change bits into the first slot, where
                // bottomSheet receives onDismiss.
                Sheets.bottomSheet(
                    onDismiss, null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
                    ComposableLambdas.create(-493899156, SheetContent(title, editor, onEditorChange, state, onSave, onDelete), composer),
                    composer, (flags shr 12) and 0xe, 384
                )
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(EditorRecompose(editor, onEditorChange, onSave, onDelete, onDismiss, changed, 1))
            }
        }

        /** Runs [block] with [receiver], wrapping [completion] so the call may return without suspending. */
        @JvmStatic
        fun c0(block: Function2<Any?, Any?, Any?>, receiver: Any?, completion: Continuation<Any?>): Any? {
            val context: CoroutineContext = completion.context
            // EmptyContext is compared by identity. Only that exact object picks the context-free
            // wrapper; any other context picks ContextualContinuation.
            val wrapped: BaseContinuation = if (context === EmptyContext.instance) {
                WrappedContinuation(completion)
            } else {
                ContextualContinuation(completion, context)
            }
            // block receives the wrapper, not completion, and its return value goes back to the
            // caller unchanged.
            return block.invoke(receiver, wrapped)
        }

        /**
         * Renders the reports screen: period chips, an optional custom range line, granularity
         * chips, a loading indicator, the summary, chart and per-bucket lines, export buttons, and
         * a date picker dialog on request. Three remembered values hold the screen-local state: a
         * pending export starting null, whether the picker is shown, and whether it edits the end
         * date. Everything displayed is read from the ReportViewModel. Clicks reach the model
         * through remembered lambdas that are rebuilt whenever the model instance changes.
         */
        @JvmStatic
        fun ReportsScreen(
            mealLogRepository: MealRepository,
            goalRepository: DailyNutritionRepository,
            viewModel: ReportViewModel?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(242509563)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(mealLogRepository)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(goalRepository)) 32 else 16)
            }
            val model: ReportViewModel?
            if (((if ((changed and 0x180) == 0) dirty or 0x80 else dirty) and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                // When skipped, the caller's viewModel is kept as-is, so the restart lambda passes
                // it on.
                model = viewModel
            } else {
                composer.startDefaults()
                val screenModel: ReportViewModel
                // With bit 0 of changed set and valid defaults, the caller's viewModel is reused.
                // Otherwise one is obtained from the nearest ViewModelStoreOwner through
                // ReportViewModelFactory.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    screenModel = viewModel!!
                } else {
                    // LocalContext's application context must be an Application, or this cast
                    // throws ClassCastException.
                    val application = (composer.consume(LocalContext) as Context).applicationContext as Application
                    val factory = ReportViewModelFactory(application, mealLogRepository, goalRepository, 0)
                    composer.startReplaceGroup(1729797275)
                    val owner: ViewModelStoreOwner = LocalViewModelOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty.instance
                    }
                    // The factory is built anew on every pass through this branch and handed, with
                    // the owner and its extras, to ViewModelLookup.get.
                    val created: ViewModel = ViewModelLookup.get(ReportViewModel::class, owner, factory, extras, composer)
                    composer.endGroup(false)
                    screenModel = created as ReportViewModel
                }
                composer.endDefaults()
                model = screenModel
                // report is read once per composition; null means nothing has loaded yet.
                val report = screenModel.report as ReportData?
                val scroll: ScrollState = ScrollFunctions.rememberScroll(composer)
                composer.startReplaceableGroup(-412755293)
                var exportSlot = composer.rememberedValue()
                val empty = Composer.Empty
                val policy = structuralEqualityPolicy<Any?>()
                if (exportSlot === empty) {
                    // pendingExport starts null and is shared by the result callback and all three
                    // export clicks.
                    exportSlot = RuntimeFunctions.mutableStateOf(null, policy)
                    composer.updateRememberedValue(exportSlot)
                }
                val pendingExport = exportSlot as MutableState<Any?>
                var pickerSlot = Calls.restartRemembered(composer, false, -412752905)
                if (pickerSlot === empty) {
                    // showPicker and pickingEnd both start false. The period chips, the
                    // custom-range button, the dismiss lambda and the picker contents all receive
                    // them.
                    pickerSlot = RuntimeFunctions.mutableStateOf(java.lang.Boolean.FALSE, policy)
                    composer.updateRememberedValue(pickerSlot)
                }
                val showPicker = pickerSlot as MutableState<Boolean>
                var endSlot = Calls.restartRemembered(composer, false, -412751081)
                if (endSlot === empty) {
                    endSlot = RuntimeFunctions.mutableStateOf(java.lang.Boolean.FALSE, policy)
                    composer.updateRememberedValue(endSlot)
                }
                val pickingEnd = endSlot as MutableState<Boolean>
                composer.endGroup(false)
                // The system zone read here turns picker dates into epoch millis and is passed to
                // the picker content. The model's own zoneId is used for today's date.
                val zone = ZoneId.systemDefault()
                val contract = androidx.fragment.app.CreateDocumentContract(1)
                composer.startReplaceableGroup(-412744413)
                // The result callback is rebuilt when the model instance changes, so results reach
                // the current model.
                val callbackInvalid = composer.changedInstance(screenModel)
                var callbackSlot = composer.rememberedValue()
                if (callbackInvalid || callbackSlot === empty) {
                    callbackSlot = ResultCallback(screenModel, 2, pendingExport)
                    composer.updateRememberedValue(callbackSlot)
                }
                val onResult = callbackSlot as Function1<Any?, Unit>
                composer.endGroup(false)
                // S keeps returning the same Launcher at this call site, so in practice the export
                // clicks below are rebuilt only when the model changes.
                val launcher = S(contract, onResult, composer)
                val message = screenModel.exportStatus as String?
                composer.startReplaceableGroup(-412737644)
                val effectInvalid = composer.changedInstance(screenModel)
                var effectSlot = composer.rememberedValue()
                if (effectInvalid || effectSlot === empty) {
                    effectSlot = MessageEffect(screenModel, null)
                    composer.updateRememberedValue(effectSlot)
                }
                val messageEffect = effectSlot as Function2<Any?, Any?, Any?>
                composer.endGroup(false)
                // The effect is keyed on the export status text, so MessageEffect restarts every
                // time that message changes, including a change to null.
                RuntimeFunctions.launchedEffect(composer, message, messageEffect)
                val scrolled = ScrollFunctions.verticalScroll(
                    androidx.compose.foundation.layout.SizeModifiers.fillMaxSize.then(InsetsElement(3, 1)), scroll
                )
                val spacing = 8f
                // The column fills the screen, scrolls with scroll, applies InsetsElement(3, 1),
                // is padded through paddingSymmetric with 12 and 8, and spaces its children 8 dp
                // apart.
                val padded = androidx.compose.foundation.layout.PaddingModifiers.paddingSymmetric(scrolled, 12f, spacing)
                val startArrangement: Arrangement.Horizontal = Arrangement.Start
                val columnPolicy: MeasurePolicy = ColumnPolicies.columnPolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start, composer, 6)
                val columnHash = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnModifier = W.ModifierMaterializer.materialize(composer, padded)
                val constructor: () -> Any? = NodeFunctions.constructor
                // Node emission follows a fixed order: start a reusable node, create it when
                // inserting or reuse it otherwise, then set measure policy, locals, composite hash
                // and modifier. The node is closed by endGroup(true) after its children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy: Function2<*, *, Unit> = NodeFunctions.setMeasurePolicy
                RuntimeFunctions.update(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap: Function2<*, *, Unit> = NodeFunctions.setLocalMap
                RuntimeFunctions.update(composer, columnLocals, setLocalMap)
                val setCompositeHash: Function2<*, *, Unit> = NodeFunctions.setCompositeHash
                // The composite key hash is written only when inserting or when the stored value
                // differs, which avoids an update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    Calls.setCompositeHash(columnHash, composer, columnHash, setCompositeHash)
                }
                val setModifier: Function2<*, *, Unit> = NodeFunctions.setModifier
                RuntimeFunctions.update(composer, columnModifier, setModifier)
                // The "Reports" title uses the titleLarge style from TypographyLocals.
                TextViews.text(
                    "Reports", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(TypographyLocals.local) as Typography).titleLarge, composer, 6, 0, 65534
                )
                val fill: Modifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth
                val chipScroll: ScrollState = ScrollFunctions.rememberScroll(composer)
                // The chip row fills the width and gets its own ScrollState, separate from the
                // column's.
                val chipModifier = fill.then(androidx.compose.foundation.scrollModifier(chipScroll, false, null, true, false))
                val rowSpacing = 6f
                val chipArrangement = Arrangement.spacedBy(rowSpacing.dp)
                val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
                val chipPolicy: MeasurePolicy = RowPolicies.rowPolicy(chipArrangement, rowAlignment, composer, 6)
                val chipHash = composer.compoundKeyHash
                val chipLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val chipRowModifier = W.ModifierMaterializer.materialize(composer, chipModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.update(composer, chipPolicy, setMeasurePolicy)
                RuntimeFunctions.update(composer, chipLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != chipHash) {
                    Calls.setCompositeHash(chipHash, composer, chipHash, setCompositeHash)
                }
                RuntimeFunctions.update(composer, chipRowModifier, setModifier)
                composer.startReplaceableGroup(1635394700)
                // One chip is shown per RangeType entry, in declaration order.
                for (period in RangeType.entries) {
                    // A chip is selected when the model's rangeType equals its period, so at most
                    // one period chip is selected at a time.
                    val selected = screenModel.rangeType == period
                    composer.startReplaceableGroup(-2123390694)
                    // The click lambda is keyed on both the period and the model, so each chip
                    // keeps its own lambda across recompositions.
                    val clickInvalid = composer.changed(period) or composer.changedInstance(screenModel)
                    var clickSlot = composer.rememberedValue()
                    if (clickInvalid || clickSlot === empty) {
                        clickSlot = PeriodClick(period, screenModel, showPicker, pickingEnd)
                        composer.updateRememberedValue(clickSlot)
                    }
                    val onClick = clickSlot as Function0<Unit>
                    composer.endGroup(false)
                    Chips.filterChip(
                        selected, onClick, ComposableLambdas.create(-635941087, ScreenContent(period, 1), composer), null, false,
                        null, null, null, null, null, null, null, composer, 384, 0
                    )
                }
                composer.endGroup(false)
                // Closes the chip row node opened with startReusableNode.
                composer.endGroup(true)
                composer.startReplaceableGroup(418640372)
                // The custom range text and its change button appear only for RangeType.Custom.
                // The text shows both dates through LocalDate's toString in a muted bodySmall
                // style.
                if (screenModel.rangeType == RangeType.Custom) {
                    val customStart: LocalDate = screenModel.startDate
                    val customEnd: LocalDate = screenModel.endDate
                    val customLabel = "Custom: $customStart to $customEnd"
                    val customStyle = (composer.consume(TypographyLocals.local) as Typography).bodySmall
                    TextViews.text(
                        customLabel, null, (composer.consume(ColorLocals.local) as ColorScheme).mutedColor, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, customStyle, composer, 0, 0, 65530
                    )
                    composer.startReplaceableGroup(418650755)
                    var rangeSlot = composer.rememberedValue()
                    if (rangeSlot === empty) {
                        // Remembered with no keys, because it captures only the two remembered
                        // states, which keep their identity.
                        rangeSlot = ActionRunner(showPicker, 1, pickingEnd)
                        composer.updateRememberedValue(rangeSlot)
                    }
                    val onChangeRange = rangeSlot as Function0<Unit>
                    composer.endGroup(false)
                    Controls.textButton(
                        onChangeRange, null, false, null, null, null, null, null, null,
                        ReportsLambdas.customRangeButtonContent, composer, 805306374, 510
                    )
                }
                composer.endGroup(false)
                val currentPeriod = screenModel.rangeType
                val today = LocalDate.now(screenModel.zoneId)
                // The range is computed from the model's period, today in the model's zone, and
                // the model's custom dates. subPeriods then lists the granularities offered for
                // that range.
                val range: DateRange = UtilFunctions.periodRange(currentPeriod, today, screenModel.startDate, screenModel.endDate)
                val buckets: List<*> = UtilFunctions.subPeriods(screenModel.rangeType, range)
                composer.startReplaceableGroup(418656893)
                val bucketCount = buckets.size
                val emptyModifier = Modifier
                // Granularity chips appear only when the period splits into more than one sub-period.
                if (bucketCount > 1) {
                    val bucketArrangement: Arrangement.Horizontal = Arrangement.Start
                    val bucketPolicy: MeasurePolicy = RowPolicies.rowPolicy(Arrangement.spacedBy(rowSpacing.dp), rowAlignment, composer, 6)
                    val bucketHash = composer.compoundKeyHash
                    val bucketLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val bucketRowModifier = W.ModifierMaterializer.materialize(composer, emptyModifier)
                    val bucketConstructor: () -> Any? = NodeFunctions.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(bucketConstructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeFunctions.update(composer, bucketPolicy, NodeFunctions.setMeasurePolicy)
                    RuntimeFunctions.update(composer, bucketLocals, NodeFunctions.setLocalMap)
                    val setBucketHash: Function2<*, *, Unit> = NodeFunctions.setCompositeHash
                    if (composer.inserting || composer.rememberedValue() != bucketHash) {
                        Calls.setCompositeHash(bucketHash, composer, bucketHash, setBucketHash)
                    }
                    RuntimeFunctions.update(composer, bucketRowModifier, NodeFunctions.setModifier)
                    composer.startReplaceableGroup(1635431970)
                    for (bucket in buckets as List<Granularity>) {
                        // Selection compares by identity with the model's granularity, so only the
                        // same object matches.
                        val selected = screenModel.granularity as Granularity? === bucket
                        composer.startReplaceableGroup(-2123352909)
                        val clickInvalid = composer.changedInstance(screenModel) or composer.changed(bucket)
                        var clickSlot = composer.rememberedValue()
                        if (clickInvalid || clickSlot === empty) {
                            clickSlot = ActionRunner(screenModel, 2, bucket)
                            composer.updateRememberedValue(clickSlot)
                        }
                        val onClick = clickSlot as Function0<Unit>
                        composer.endGroup(false)
                        Chips.filterChip(
                            selected, onClick, ComposableLambdas.create(6666873, ScreenContent(bucket, 2), composer), null, false,
                            null, null, null, null, null, null, null, composer, 384, 0
                        )
                    }
                    composer.endGroup(false)
                    // Closes the granularity row node.
                    composer.endGroup(true)
                }
                composer.endGroup(false)
                composer.startReplaceableGroup(418670482)
                // The indicator shows only while loading with no report yet. A reload over an
                // existing report keeps the previous figures on screen instead.
                if (screenModel.isLoading as Boolean && report == null) {
                    Progress.indicator(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                }
                composer.endGroup(false)
                composer.startReplaceableGroup(418677087)
                if (report != null) {
                    val summary: ReportSummary = report.summary
                    // Calc.label formats the report's span for the muted period line above the
                    // figures.
                    val periodLabel = Calc.label(report.span)
                    val typeScaleLocal: ProvidableCompositionLocal<*> = TypographyLocals.local
                    val periodStyle = (composer.consume(typeScaleLocal) as Typography).bodyMedium
                    val paletteLocal: ProvidableCompositionLocal<*> = ColorLocals.local
                    TextViews.text(
                        periodLabel, null, (composer.consume(paletteLocal) as ColorScheme).mutedColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, periodStyle, composer, 0, 0, 65530
                    )
                    TextViews.text(
                        "Avg " + summary.averageDailyKcal + " kcal/day on " + summary.loggedDays + " logged days (" + summary.missingDays +
                            " empty days excluded from averages)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (composer.consume(typeScaleLocal) as Typography).bodyMedium, composer, 0, 0, 65534
                    )
                    val balance = summary.totalKcalDelta
                    // A zero or positive totalKcalDelta reads as under the goal and a negative one
                    // as over, and the absolute value is printed. A delta of -150 ends the line
                    // with the word over and then 150.
                    val balanceWord = if (balance >= 0) "under" else "over"
                    val difference = Math.abs(balance)
                    val totalBuilder = StringBuilder("Total ")
                    totalBuilder.append(summary.totalKcal)
                    totalBuilder.append(" kcal vs goal ")
                    Calls.appendFour(totalBuilder, summary.totalGoalKcal, " kcal (", balanceWord, " by ")
                    TextViews.text(
                        totalBuilder.append(difference).append(")").toString(), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, (composer.consume(typeScaleLocal) as Typography).bodySmall, composer, 0, 0, 65534
                    )
                    val targetLine = "On target: " + summary.onTargetDays + " days | Over: " + summary.aboveTargetDays + " days"
                    val detailStyle = (composer.consume(typeScaleLocal) as Typography).bodySmall
                    TextViews.text(
                        targetLine, null, (composer.consume(paletteLocal) as ColorScheme).mutedColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, detailStyle, composer, 0, 0, 65530
                    )
                    val rows = report.buckets
                    // The chart and the bucket lines both read report.buckets. The loop casts it
                    // to ArrayList<ReportBucket>, so any other list type throws ClassCastException
                    // there.
                    S_2.KcalBarChart(rows, null, composer, 0)
                    TextViews.text(
                        "Buckets", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typeScaleLocal) as Typography).titleSmall, composer, 6, 0, 65534
                    )
                    composer.startReplaceableGroup(418714883)
                    for (row in rows as ArrayList<ReportBucket>) {
                        // Buckets without entries still get a line, marked "(no entries)".
                        val suffix = if (row.hasEntries) "" else " (no entries)"
                        val totals: NutrientTotals = row.consumed
                        val goals: NutritionGoals = row.goal
                        // Protein, carbs and fat values and goals go through z: 12.34 shows as
                        // 12.3, and values of 100 or more lose their decimals.
                        val protein = z(totals.protein)
                        val proteinGoal = z(goals.protein)
                        val carbs = z(totals.carbs)
                        val carbsGoal = z(goals.carbs)
                        val fat = z(totals.fat)
                        val fatGoal = z(goals.fat)
                        val rowBuilder = StringBuilder()
                        rowBuilder.append(row.label)
                        rowBuilder.append(suffix)
                        rowBuilder.append(": ")
                        rowBuilder.append(totals.kcal)
                        rowBuilder.append("/")
                        Calls.appendFour(rowBuilder, goals.kcal, " kcal | P ", protein, "/")
                        // Each line holds the label, the optional suffix, consumed and goal kcal,
                        // then consumed and goal pairs for P, C and F, closed by " g".
                        TextViews.text(
                            Calls.appendLast(
                                rowBuilder.append(proteinGoal).append(" | C ").append(carbs).append("/").append(carbsGoal)
                                    .append(" | F ").append(fat).append("/"), fatGoal, " g"
                            ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composer.consume(TypographyLocals.local) as Typography).bodySmall, composer, 0, 0, 65534
                        )
                    }
                    composer.endGroup(false)
                    val fullWidth: Modifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth
                    val buttonArrangement: Arrangement.Horizontal = Arrangement.Start
                    val buttonPolicy: MeasurePolicy = RowPolicies.rowPolicy(Arrangement.spacedBy(rowSpacing.dp), rowAlignment, composer, 6)
                    val buttonHash = composer.compoundKeyHash
                    val buttonLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val buttonRowModifier = W.ModifierMaterializer.materialize(composer, fullWidth)
                    val buttonConstructor: () -> Any? = NodeFunctions.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(buttonConstructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeFunctions.update(composer, buttonPolicy, NodeFunctions.setMeasurePolicy)
                    RuntimeFunctions.update(composer, buttonLocals, NodeFunctions.setLocalMap)
                    val setButtonHash: Function2<*, *, Unit> = NodeFunctions.setCompositeHash
                    if (composer.inserting || composer.rememberedValue() != buttonHash) {
                        Calls.setCompositeHash(buttonHash, composer, buttonHash, setButtonHash)
                    }
                    RuntimeFunctions.update(composer, buttonRowModifier, NodeFunctions.setModifier)
                    // The first two export buttons share a row, each weighted 1.0 so they split
                    // the width equally. The third follows as a full-width outlined button.
                    val rowScope = RowWeights.INSTANCE
                    composer.startReplaceableGroup(-2123277844)
                    val firstInvalid = composer.changedInstance(launcher) or composer.changedInstance(screenModel)
                    var firstSlot = composer.rememberedValue()
                    if (firstInvalid || firstSlot === empty) {
                        // ExportClick gets the launcher, the model, pendingExport and an index, 0,
                        // 1 or 2, that tells the three buttons apart. Each lambda is rebuilt when
                        // the launcher or model instance changes.
                        firstSlot = ExportClick(launcher, screenModel, pendingExport, 0)
                        composer.updateRememberedValue(firstSlot)
                    }
                    val onFirst = firstSlot as Function0<Unit>
                    composer.endGroup(false)
                    Controls.textButton(
                        onFirst, RowWeights.weight(rowScope, emptyModifier, 1.0f), false, null, null, null, null, null, null,
                        ReportsLambdas.leftButtonContent, composer, 805306368, 508
                    )
                    composer.startReplaceableGroup(-2123267082)
                    val secondInvalid = composer.changedInstance(launcher) or composer.changedInstance(screenModel)
                    var secondSlot = composer.rememberedValue()
                    if (secondInvalid || secondSlot === empty) {
                        secondSlot = ExportClick(launcher, screenModel, pendingExport, 1)
                        composer.updateRememberedValue(secondSlot)
                    }
                    val onSecond = secondSlot as Function0<Unit>
                    composer.endGroup(false)
                    Controls.textButton(
                        onSecond, RowWeights.weight(rowScope, emptyModifier, 1.0f), false, null, null, null, null, null, null,
                        ReportsLambdas.rightButtonContent, composer, 805306368, 508
                    )
                    composer.endGroup(true)
                    composer.startReplaceableGroup(1635533137)
                    val thirdInvalid = composer.changedInstance(launcher) or composer.changedInstance(screenModel)
                    var thirdSlot = composer.rememberedValue()
                    if (thirdInvalid || thirdSlot === empty) {
                        thirdSlot = ExportClick(launcher, screenModel, pendingExport, 2)
                        composer.updateRememberedValue(thirdSlot)
                    }
                    val onThird = thirdSlot as Function0<Unit>
                    composer.endGroup(false)
                    Controls.outlinedButton(
                        onThird, fullWidth, false, null, null, null, null, null, null,
                        ReportsLambdas.wideButtonContent, composer, 805306416, 508
                    )
                }
                composer.endGroup(false)
                composer.endGroup(true)
                // The date picker dialog and its state exist only while showPicker is true.
                if (showPicker.value as Boolean) {
                    // The initial selection is the start of the chosen day in the system zone:
                    // endDate when pickingEnd is true, startDate otherwise.
                    val millis: Long = (if ((pickingEnd.value as Boolean)) screenModel.endDate else screenModel.startDate)
                        .atStartOfDay(zone).toInstant().toEpochMilli()
                    val pickerHeight = DateDefaults.height
                    val years: IntRange = DateDefaults.yearRange
                    val mode: SelectableDates = DateDefaults.displayMode
                    val locale: Locale = Controls.locale(composer)
                    val keys = arrayOf<Any?>()
                    val saver: Saver<*, *> = UnitChecks.saverOf(PickerStates.saver, PairLambda(mode, 5, locale))
                    // The factory is rebuilt when the initial millis, the year range, the mode or
                    // the locale change.
                    val stateInvalid = composer.changed(millis) or composer.changed(millis) or composer.changedInstance(years) or
                        composer.changed(0) or composer.changed(mode) or composer.changedInstance(locale)
                    var factorySlot = composer.rememberedValue()
                    if (stateInvalid || factorySlot === empty) {
                        factorySlot = PickerStateFactory(millis, millis, years, 0, mode, locale)
                        composer.updateRememberedValue(factorySlot)
                    }
                    // The factory lambda goes to S_2.rememberSaveable with an empty key array and
                    // a saver combining PickerStates.saver with mode and locale. The result is
                    // cast to DatePickerState.
                    val pickerState = S_2.rememberSaveable(keys, saver, null, factorySlot as Function0<Any?>, composer, 0, 4) as DatePickerState
                    composer.startReplaceableGroup(-412556943)
                    var dismissSlot = composer.rememberedValue()
                    if (dismissSlot === empty) {
                        // Dismissing only touches showPicker, so this lambda is remembered once
                        // with no keys.
                        dismissSlot = DismissLambda(showPicker, 0)
                        composer.updateRememberedValue(dismissSlot)
                    }
                    val onDismiss = dismissSlot as Function0<Unit>
                    composer.endGroup(false)
                    // Three content lambdas each get what they need: the picker content gets the
                    // picker state, zone, model and both flags; one content gets showPicker; the
                    // last gets the picker state and pickingEnd.
                    Dialogs.pickerDialog(
                        onDismiss,
                        ComposableLambdas.create(1507322606, PickerContent(pickerState, zone, screenModel, pickingEnd, showPicker), composer),
                        null,
                        ComposableLambdas.create(-687906260, ScreenContent(showPicker, 3), composer), null, 0.0f, null, null,
                        ComposableLambdas.create(892835511, ComposeContent(pickerState, 1, pickingEnd), composer), composer, 100666422
                    )
                }
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // model is the caller's when skipped and the resolved one otherwise, so a restart
                // passes on the instance that was just used.
                scope.updateScope(ScreenRecompose(mealLogRepository, goalRepository, model, changed, 0))
            }
        }

        /** Escapes [bytes] the way C string literals are written. */
        @JvmStatic
        fun escapeBytes(bytes: t0_2): String {
            // The initial capacity is bytes.i(), the same bound the loop runs to; escapes grow the
            // builder past it when needed.
            val builder = StringBuilder(bytes.i())
            for (index in 0 until bytes.i()) {
                val value = bytes.g(index)
                // Double quote, apostrophe and backslash get a backslash prefix. Bytes 7 to 13 get
                // their letter escapes, and printable ASCII from 32 to 126 is copied as is.
                if (value.toInt() != 34) {
                    if (value.toInt() != 39) {
                        if (value.toInt() != 92) {
                            when (value.toInt()) {
                                7 -> builder.append("\\a")
                                8 -> builder.append("\\b")
                                9 -> builder.append("\\t")
                                10 -> builder.append("\\n")
                                11 -> builder.append("\\v")
                                12 -> builder.append("\\f")
                                13 -> builder.append("\\r")
                                else -> {
                                    // Bytes are signed, so values 128 to 255 arrive negative, fail
                                    // this test and take the octal path.
                                    if (value >= 32 && value <= 126) {
                                        builder.append(value.toInt().toChar())
                                    } else {
                                        // Everything else becomes a backslash and three octal
                                        // digits from the low 8 bits. Byte 0 gives \000, byte -1
                                        // (0xFF) gives \377, and 0xC8 gives \310.
                                        builder.append('\\')
                                        builder.append((((value.toInt() ushr 6) and 3) + 48).toChar())
                                        builder.append((((value.toInt() ushr 3) and 7) + 48).toChar())
                                        builder.append(((value.toInt() and 7) + 48).toChar())
                                    }
                                }
                            }
                        } else {
                            builder.append("\\\\")
                        }
                    } else {
                        builder.append("\\'")
                    }
                } else {
                    builder.append("\\\"")
                }
            }
            return builder.toString()
        }

        /** Packs two floats into one long, [first] in the high 32 bits. */
        @JvmStatic
        fun j(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The mask stops the second float's bits from sign-extending. -1f has raw bits
            // 0xBF800000; as a Long those would become 0xFFFFFFFFBF800000 and overwrite the high
            // half. j(1f, 2f) packs 0x3F800000 high and 0x40000000 low.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Shows a labeled toggle bound to checked and onCheckedChange, with ToggleContent built
         * from the label, the checked state, the change callback and action. The skip test works
         * as in LabeledTextField and needs all five parameters reported unchanged.
         */
        @JvmStatic
        fun UnitDropdown(
            label: String,
            action: Function1<String, Unit>,
            checked: Boolean,
            onCheckedChange: Function1<Boolean, Unit>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(775346790)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(label)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(action)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(checked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCheckedChange)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val content: ComposableLambda = ComposableLambdas.create(774176656, ToggleContent(label, checked, onCheckedChange, action), composer)
                // Shifting dirty right by 6 lines up the pairs for checked, onCheckedChange and
                // modifier with Toggles.labeled's first three slots (masks 0xe, 0x70, 0x380).
                // 0xc00 marks the content argument as static.
                val shifted = dirty shr 6
                Toggles.labeled(
                    checked, onCheckedChange, modifier, content, composer,
                    (shifted and 0xe) or 0xc00 or (shifted and 0x70) or (shifted and 0x380)
                )
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ToggleRecompose(label, action, checked, onCheckedChange, modifier, changed))
            }
        }

        /** Waits for the next event in which every change satisfies the release check. */
        @JvmStatic
        suspend fun l(scope: AwaitPointerEventScope): PointerEvent {
            // Events are read in the Main pass. Any event holding a change that fails isReleased
            // is dropped, and the next one is awaited.
            var result = scope.awaitEvent(PointerEventPass.Main)
            while (true) {
                val event = result as PointerEvent
                val changes = event.changes
                val size = (changes as List<*>).size
                var index = 0
                // An event with no changes passes at once and is returned.
                while (true) {
                    if (index >= size) {
                        return event
                    }
                    if (!PointerChecks.isReleased(changes[index] as PointerInputChange)) {
                        result = scope.awaitEvent(PointerEventPass.Main)
                        break
                    }
                    index++
                }
            }
        }

        /**
         * Builds a range from the text under startRect to the text under endRect, taking the start
         * of the first hit and the end of the second. If either hit is collapsed, the result is
         * TextRanges.zero, and endRect is not queried when the first hit is collapsed.
         */
        @JvmStatic
        fun m(state: FieldState, startRect: Rect, endRect: Rect, granularity: Int): Long {
            val startRange = H(state, startRect, granularity)
            val result: Long
            if (TextRanges.isCollapsed(startRange)) {
                result = TextRanges.zero
            } else {
                val endRange = H(state, endRect, granularity)
                if (TextRanges.isCollapsed(endRange)) {
                    result = TextRanges.zero
                } else {
                    // The start is read from startRange's high 32 bits and the end from endRange's
                    // low 32 bits.
                    val start = (startRange shr 32).toInt()
                    val min = Math.min(start, start)
                    val end = (endRange and 0xffffffffL).toInt()
                    result = S_2.packTextRange(min, Math.max(end, end))
                }
            }
            return result
        }

        /**
         * Tells whether offset sits on a change of text direction. Inside a line, it compares the
         * bidi run at offset with the run of the previous character. At a line's start or end, it
         * compares the run at offset with the paragraph direction instead.
         */
        @JvmStatic
        fun n(layout: TextLayoutResult, offset: Int): Boolean {
            val line = layout.getLineForOffset(offset)
            // getLineEnd is called with visibleEnd false, so trailing whitespace counts as part of
            // the line.
            return if (offset != layout.getLineStart(line) && offset != layout.getLineEnd(line, false)) {
                layout.getBidiRunDirection(offset) != layout.getBidiRunDirection(offset - 1)
            } else {
                layout.getParagraphDirection(offset) != layout.getBidiRunDirection(offset)
            }
        }

        /** Counts repeated clicks and starts a selection drag with the matching adjustment. */
        @JvmStatic
        suspend fun o(scope: AwaitPointerEventScope, handler: TextDragHandler, clicks: ClickCounter, event: PointerEvent) {
            var index = 0
            val previous = clicks.lastChange as PointerInputChange?
            val current = (event.changes as List<*>)[0] as PointerInputChange
            // A press continues the click series when it comes within doubleTapTimeoutMillis of
            // the previous press and closer than the slop; otherwise the count restarts at 1. With
            // a 300 ms timeout, presses at 0, 200 and 350 ms in one spot give counts 1, 2 and 3.
            if (previous != null) {
                val elapsed = current.uptimeMillis - previous.uptimeMillis
                val config = clicks.config as ViewConfiguration
                if (elapsed < config.doubleTapTimeoutMillis) {
                    val slopFactor = Gestures.mouseSlopFactor
                    // The slop is multiplied by mouseSlopFactor when the previous press had type
                    // 2.
                    val slop = if (PointerChecks.typeEquals(previous.type, 2)) config.touchSlop * Gestures.mouseSlopFactor else config.touchSlop
                    if (Offsets.distance(Offsets.minus(previous.position, current.position)) < slop) {
                        clicks.count++
                    } else {
                        clicks.count = 1
                    }
                } else {
                    clicks.count = 1
                }
            } else {
                clicks.count = 1
            }
            clicks.lastChange = current
            val down = (event.changes as List<*>)[0] as PointerInputChange
            val count = clicks.count
            val adjustment: Adjuster
            // One click selects with no adjustment, two select by word, and three or more select
            // by paragraph.
            if (count != 1) {
                if (count != 2) {
                    adjustment = Adjustments.paragraph
                } else {
                    adjustment = Adjustments.word
                }
            } else {
                adjustment = Adjustments.none
            }
            val position = down.position
            val manager = handler.manager as TextFieldSelectionManager
            val started: Int
            // Selection starts only when the field has focus, non-empty text and a layout result.
            // Otherwise the press is only recorded for counting.
            if (manager.hasFocus() && manager.value().annotatedString.text.length != 0 && manager.state?.layoutResult() != null) {
                val focus: FocusRequester? = manager.focus
                if (focus != null) {
                    focus.requestFocus()
                }
                manager.dragStartPosition = position
                manager.previousOffset = -1
                manager.setSelecting(true)
                // The selection is updated at the press position before any movement, so a double
                // click selects a word even without dragging.
                handler.updateSelection(manager.value(), manager.dragStartPosition, true, adjustment)
                started = 1
            } else {
                started = 0
            }
            if (started == 0) {
                return
            }
            val onDrag = PairLambda(handler, 2, adjustment)
            // The drag follows the pressed pointer's id, and PairLambda carries the handler and
            // the adjustment chosen from the click count.
            val dragged = Gestures.drag(scope, down.id, onDrag)
            if (dragged) {
                // After a completed drag, position changes in the current event are consumed so
                // other handlers do not act on them too.
                val changes = scope.node.currentEvent.changes
                val size = (changes as List<*>).size
                while (index < size) {
                    val change = changes[index] as PointerInputChange
                    if (PointerChecks.positionChanged(change)) {
                        change.consume()
                    }
                    index++
                }
            }
        }

        /** Reports a drag to [observer] once the pointer moved past the touch slop. */
        @JvmStatic
        suspend fun p(scope: AwaitPointerEventScope, observer: DragObserver, event: PointerEvent) {
            var index = 0
            try {
                val down = (event.changes as List<*>).first() as PointerInputChange
                // If awaitSlop yields null, the gesture ends here with no observer callback.
                val slopChange = Gestures.awaitSlop(scope, down.id) as PointerInputChange? ?: return
                val position = slopChange.position
                val config: ViewConfiguration = scope.viewConfiguration
                val type = down.type
                val slopFactor = Gestures.mouseSlopFactor
                val slop = if (PointerChecks.typeEquals(type, 2)) config.touchSlop * Gestures.mouseSlopFactor else config.touchSlop
                // The distance is checked again from the original down position, with the mouse
                // factor applied for type 2. A move still under the slop returns without any
                // callback.
                if (Offsets.distance(Offsets.minus(down.position, position)) < slop) {
                    return
                }
                // onStart gets the position where the slop was crossed, not the down position.
                observer.onStart(position)
                val dragged = Gestures.drag(scope, slopChange.id, DragLambda(observer, 0))
                if (dragged) {
                    val changes = scope.node.currentEvent.changes
                    val size = (changes as List<*>).size
                    while (index < size) {
                        val change = changes[index] as PointerInputChange
                        if (PointerChecks.positionChanged(change)) {
                            change.consume()
                        }
                        index++
                    }
                    // A completed drag ends with onStop and an interrupted one with onCancel.
                    // onCancel can also arrive without onStart when cancellation hits while
                    // waiting for the slop.
                    observer.onStop()
                    return
                }
                observer.onCancel()
            } catch (e: CancellationException) {
                observer.onCancel()
                // The CancellationException is rethrown after onCancel, so the coroutine still
                // ends as cancelled.
                throw e
            }
        }

        /** Adds [exception] as suppressed, through reflection on API levels below 19. */
        @JvmStatic
        fun q(throwable: Throwable, exception: Throwable) {
            // Self-suppression is skipped, since Throwable.addSuppressed throws
            // IllegalArgumentException when given the same object.
            if (throwable !== exception) {
                val apiLevel: Int? = ApiLevel.value
                // An unknown level (null) takes the addSuppressed path. Below 19 the call goes
                // through SuppressedReflection.method, and it does nothing when that method is
                // null.
                if (apiLevel != null && apiLevel.toInt() < 19) {
                    val method: Method? = SuppressedReflection.method
                    if (method != null) {
                        method.invoke(throwable, exception)
                    }
                } else {
                    throwable.addSuppressed(exception)
                }
            }
        }

        /**
         * Compares count bytes of a, starting at offsetA, with b, starting at offsetB. A count of
         * 0 or less returns true. An index outside either array throws
         * ArrayIndexOutOfBoundsException instead of returning false.
         */
        @JvmStatic
        fun arrayRangeEquals(offsetA: Int, offsetB: Int, count: Int, a: ByteArray, b: ByteArray): Boolean {
            for (index in 0 until count) {
                if (a[index + offsetA] != b[index + offsetB]) {
                    return false
                }
            }
            return true
        }

        /**
         * Freezes builder: checkIsMutable runs first, then the builder is marked read-only. An
         * empty builder is swapped for ListBuilderImpl.emptyInstance, so callers must use the
         * returned list, not the argument.
         */
        @JvmStatic
        fun s(builder: ListBuilderImpl): ListBuilderImpl {
            builder.checkIsMutable()
            builder.isReadOnly = true
            return if (builder.length <= 0) ListBuilderImpl.emptyInstance else builder
        }

        /**
         * (offset or byteCount) is negative when either value is, because the sign bit survives
         * the or. size - offset < byteCount avoids computing offset + byteCount, which could
         * overflow. With size 10, offset 8 and byteCount 3, 2 < 3 throws; offset 10 with byteCount
         * 0 passes.
         */
        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /** Merges two header lists; entries of [update] replace end-to-end headers of [previous]. */
        @JvmStatic
        fun u(previous: Headers, update: Headers): Headers {
            val builder = Headers.Builder()
            val size = previous.size
            var index = 0
            for (position in 0 until size) {
                val name = previous.name(position)
                val value = previous.value(position)
                // A Warning from previous whose value starts with "1" is always dropped. Other
                // headers are kept when they are Content-Length, Content-Encoding or Content-Type,
                // hop-by-hop, or absent from update. Otherwise update's copy replaces them.
                if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1", false)) &&
                    ("Content-Length".equals(name, ignoreCase = true) ||
                        "Content-Encoding".equals(name, ignoreCase = true) ||
                        "Content-Type".equals(name, ignoreCase = true) || !isEndToEnd(name) || update.get(name) == null)
                ) {
                    builder.add(name, value)
                }
            }
            val updateSize = update.size
            while (index < updateSize) {
                val name = update.name(index)
                // Content headers and hop-by-hop headers from update are never added, so they come
                // only from previous. Previous ETag a with update ETag b gives ETag b, while
                // previous Content-Type text/html beats an update's text/plain. Kept headers from
                // previous come first in the result.
                if (!"Content-Length".equals(name, ignoreCase = true) && !"Content-Encoding".equals(name, ignoreCase = true) &&
                    !"Content-Type".equals(name, ignoreCase = true) && isEndToEnd(name)
                ) {
                    builder.add(name, update.value(index))
                }
                index++
            }
            return builder.build()
        }

        /**
         * Orders null before any value and returns 0 for the same reference, including two nulls.
         * Otherwise first.compareTo(second) decides.
         */
        @JvmStatic
        fun compareValues(first: Comparable<Any?>?, second: Comparable<Any?>?): Int {
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            return first.compareTo(second)
        }

        /**
         * Creates the continuation that runs block with receiver and completes into completion. A
         * block that is itself a BaseContinuation is asked to create it, given completion and
         * receiver in that order. Any other block is wrapped, with the context-free wrapper chosen
         * only for the EmptyContext instance, as in c0.
         */
        @JvmStatic
        fun w(receiver: Continuation<Any?>, completion: Continuation<Any?>, block: Function2<Any?, Any?, Any?>): Continuation<Any?> {
            val created: Continuation<Any?>
            if (block is BaseContinuation) {
                created = block.create(completion, receiver)
            } else {
                val context: CoroutineContext = completion.context
                created = if (context === EmptyContext.instance) {
                    CreatedContinuation(completion, receiver, block)
                } else {
                    ContextualCreatedContinuation(completion, context, block, receiver)
                }
            }
            return created
        }

        /** Before API 28, routes an unhandled key event to the view that captured its key down. */
        @JvmStatic
        fun x(view: View, event: KeyEvent): Boolean {
            val marker = ViewCompatInfo.marker
            val sdk = Build.VERSION.SDK_INT
            var handled = false
            // From API 28 on, nothing is tracked and false is returned.
            if (sdk < 28) {
                val listeners = KeyTracker.listeners
                // The tracker lives in a tag on the view and is created empty on first use, so its
                // state persists per view across events.
                var tracker = view.getTag(2131165272) as KeyTracker?
                var reference: Reference<*>? = null
                if (tracker == null) {
                    tracker = KeyTracker()
                    tracker.trackedViews = null
                    tracker.capturedKeys = null
                    tracker.lastEvent = null
                    view.setTag(2131165272, tracker)
                }
                val lastEvent = tracker.lastEvent
                // The same event object arriving again, checked by identity through a weak
                // reference, is skipped and gives false. Each event is thus processed at most once
                // per view.
                if (lastEvent == null || lastEvent.get() !== event) {
                    tracker.lastEvent = WeakReference(event)
                    if (tracker.capturedKeys == null) {
                        tracker.capturedKeys = SparseArray()
                    }
                    val captured = tracker.capturedKeys as SparseArray<*>
                    // For action 1 (KeyEvent.ACTION_UP), the captured entry for that key code is
                    // removed, so the capture ends with the key's release.
                    if (event.action == 1) {
                        val keyIndex = captured.indexOfKey(event.keyCode)
                        if (keyIndex >= 0) {
                            reference = captured.valueAt(keyIndex) as WeakReference<*>
                            captured.removeAt(keyIndex)
                        }
                    }
                    if (reference == null) {
                        reference = captured.get(event.keyCode) as WeakReference<*>?
                    }
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val targetListeners = target.getTag(2131165273) as ArrayList<*>?
                            if (targetListeners != null) {
                                val last = targetListeners.size - 1
                                if (last >= 0) {
                                    targetListeners[last]!!.javaClass
                                    throw ClassCastException()
                                }
                            }
                        }
                        // Any captured reference counts as handled, even when its view has been
                        // collected or is detached.
                        handled = true
                    }
                }
            }
            return handled
        }

        @JvmStatic
        fun y(first: Int, second: Int): Boolean {
            // Plain Int equality, with no tolerance or normalisation.
            return first == second
        }

        /** Formats [value] without decimals from 100 on, else with one decimal. */
        @JvmStatic
        fun z(value: Double): String {
            return if (value >= 100.0) {
                Calc.roundDouble(value).toString()
            } else {
                // String.format without a Locale uses the default locale, so 12.34 shows as 12.3
                // in some locales and as 12,3 in others.
                String.format("%.1f", *arrayOf<Any?>(value))
            }
        }
    }
}
