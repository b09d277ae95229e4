package d1

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/** ViewCompat's window insets listener setter, for Java callers. */
object o_2 {
    /** ViewCompat.setOnApplyWindowInsetsListener. */
    @JvmStatic
    fun b(view: View, listener: OnApplyWindowInsetsListener?) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }
}
