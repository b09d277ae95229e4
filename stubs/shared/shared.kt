// Compile-only stand-ins for library internals that only the merged code in SharedHelpers reaches.
package shared

import java.security.cert.Certificate

/** foundation's ClicksCounter (text selection): the previous click, the view configuration and the click count. */
class ClickCounter {
    var lastChange: Any? = null
    val config: Any? = null
    var count: Int = 0
}

/** ui-text's SynchronizedObject, the lock of the locale cache. */
class LockObject

/**
 * A merged library lambda: [kind] 2 is the mouse-selection drag callback, 5 the date picker state
 * saver's restore.
 */
class PairLambda(first: Any?, kind: Int, second: Any?) : (Any?) -> Nothing {
    override fun invoke(value: Any?): Nothing = throw UnsupportedOperationException()
}

/** OkHttp's Handshake peer certificates lambda (kind 16): gives the certificate list. */
class ValueLambda(list: List<Certificate>, kind: Int) : () -> List<Certificate> {
    override fun invoke(): List<Certificate> = throw UnsupportedOperationException()
}
