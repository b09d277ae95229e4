package d1

import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat

/** ViewCompat's window insets animation callback setter, for Java callers. */
object t_2 {
    /** The SDK level the insets animation code was loaded under (read for its class loading only). */
    @JvmField
    val a: Int = Build.VERSION.SDK_INT

    /** ViewCompat.setWindowInsetsAnimationCallback. */
    @JvmStatic
    fun a(view: View, callback: WindowInsetsAnimationCompat.Callback?) {
        ViewCompat.setWindowInsetsAnimationCallback(view, callback)
    }
}
