// Stand-in for androidx.compose.ui.platform.AndroidComposeView (internal to compose-ui; the members used are
// private), reached only by the merged method references of BoundMethodReference (kinds 17 and 18), of
// MethodReference (kind 28 and the default kind) and of SettingsViewModelAdapter (the default kind).
// Compile-only.
package platform

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect

abstract class AndroidComposeView(context: Context) : ViewGroup(context) {
    /** Listeners run once changes are applied (endApplyChangesListeners). */
    @JvmField
    val subscriptions: MutableVector<(() -> Unit)?> = mutableVectorOf()

    /** The bounds of the focused node, if any (onFetchFocusRect). */
    abstract fun focusedBounds(): Rect?

    abstract fun focusable(): Any?

    companion object {
        /** access$onRequestFocusForOwner. */
        @JvmStatic
        fun e(view: AndroidComposeView, focusDirection: Any?, previouslyFocusedRect: Any?): Boolean =
            throw UnsupportedOperationException()
    }
}
