// Compile-only stand-in for core's SoftwareKeyboardControllerCompat.Impl20 show() Runnable, which MultiHelper posts
// to show the keyboard.
package G

import android.view.View

class t_2(view: View, kind: Int) : Runnable {
    /**
     * Throws here instead of showing the keyboard.
     */
    override fun run() = throw UnsupportedOperationException()
}
