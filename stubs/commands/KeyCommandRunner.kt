// Stand-in for androidx.compose.foundation.text.TextFieldKeyInput's key command lambda (process$2,
// package-private), reached only by the merged key handling of BoundMethodReference. It runs one key command
// on a prepared selection. Compile-only.
package commands

import kotlin.jvm.internal.Ref

/**
 * invoke does nothing here; the library lambda runs the command.
 */
@Suppress("UNUSED_PARAMETER")
class KeyCommandRunner(command: Int, keyInput: Any, consumed: Ref.BooleanRef) {
    /** Runs the command on [selection]. */
    fun invoke(selection: Any) {}
}
