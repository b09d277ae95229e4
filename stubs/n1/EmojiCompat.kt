// Compile-only stand-in for androidx.emoji2.text.EmojiCompat as R8 merged it into
// MultiHelper.createDeferredLoad (compose-ui's emoji font-load state): a() = get(),
// b() = getLoadState(), and the private fields a = mInitLock, b = mInitCallbacks,
// c = mLoadState, d = mMainHandler. No app job runs that code.
package n1

import android.os.Handler

class EmojiCompat private constructor(
    @JvmField val a: Any,
    @JvmField val b: MutableCollection<Any?>,
    @JvmField val c: Int,
    @JvmField val d: Handler,
) {
    fun b(): Int = c

    companion object {
        @JvmStatic
        fun a(): EmojiCompat = throw UnsupportedOperationException("compile-only stand-in")
    }
}
