// Compile-only stand-in for emoji2's EmojiCompat.ListenerDispatcher (private), the runnable that tells init callbacks
// the load state, as the merged font-load code in MultiHelper posts it.
package com.google.android.gms.common.api.internal

class ListenerDispatcher(callbacks: List<*>, loadState: Int, throwable: Throwable?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException()
}
