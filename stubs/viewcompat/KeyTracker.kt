// Stand-in for androidx.core.view.ViewCompat.UnhandledKeyEventManager (package-private in core), reached only
// by the merged ViewCompat.dispatchUnhandledKeyEventBeforeHierarchy (SharedHelpers x). Compile-only.
package viewcompat

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class KeyTracker {
    /** Views under this one that have listeners (mViewsContainingListeners). */
    @JvmField
    var trackedViews: WeakHashMap<View, Boolean>? = null

    /** Views that captured a key down, by key code (mCapturedKeys). */
    @JvmField
    var capturedKeys: SparseArray<WeakReference<View>>? = null

    /** The last event dispatched before the hierarchy (mLastDispatchedPreViewKeyEvent). */
    @JvmField
    var lastEvent: WeakReference<KeyEvent>? = null

    companion object {
        /** Views with unhandled key listeners (sViewsWithListeners). */
        @JvmField
        val listeners: ArrayList<WeakReference<View>> = ArrayList()
    }
}
