// Compile-only stand-in for compose-ui's AndroidComposeView as the receiver of method reference kind 28 and the
// default kind (no app code makes those kinds).
package app.lifecycle

interface FocusableView {
    fun isFocused(): Boolean

    fun hasFocus(): Boolean

    fun clearFocus()

    fun focusable(): Any?
}
