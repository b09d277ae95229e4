// Stand-in for androidx.compose.foundation.layout.WindowInsetsHolder (its private accessCount and
// insetsListener), reached only by the merged decrementAccessors (CleanupAction kind 5). Compile-only.
package s

import android.view.View

class WindowInsetsHolder(
    /** The insets listener (insetsListener). */
    @JvmField
    val u: View.OnAttachStateChangeListener
) {
    /** How many users hold the insets (accessCount). */
    @JvmField
    var t: Int = 0
}
