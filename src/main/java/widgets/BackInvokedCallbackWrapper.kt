package widgets

import android.window.OnBackInvokedCallback

/** Back callback of popups and dialogs on API 33 and above: a back gesture runs [callback]. */
class BackInvokedCallbackWrapper(
    @JvmField val callback: (() -> Unit)?,
    @JvmField val kind: Int,
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        // A null callback makes the gesture do nothing; kind is not read.
        callback?.invoke()
    }
}
