// Stand-in for activity's OnBackPressedDispatcher.addCallback callback (the anonymous
// OnBackPressedCallback that hands itself to onBackPressed), reached only by the merged back
// dispatch code in S_2.p, which nothing calls.
package androidx.fragment.app

import androidx.activity.OnBackPressedCallback

class y_2(private val onBackPressed: (Any?) -> Any?, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBackPressed(this)
    }
}
