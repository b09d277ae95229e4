// Compile-only stand-in for compose-ui-text's ImmutableBool, the settled font load state MultiHelper returns.
package L0

import androidx.compose.runtime.State

class ImmutableBool(value: Boolean) : State<Boolean> {
    /**
     * Throws here; compose's ImmutableBool returns its Boolean.
     */
    override val value: Boolean get() = throw UnsupportedOperationException()
}
