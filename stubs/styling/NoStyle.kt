// Compile-only stand-in for ui-text's TextForegroundStyle.Unspecified (Kotlin-internal), the unset
// foreground in the merged resolveDefaults (Y_2.U). No app job runs that code.
package styling

object NoStyle {
    val instance: ForegroundStyle get() = throw UnsupportedOperationException("compile-only stand-in")
}
