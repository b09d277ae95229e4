// Compile-only stand-in for ui-text's TextForegroundStyle (Kotlin-internal), the foreground type of
// the merged resolveDefaults (Y_2.U). No app job runs that code.
package styling

interface ForegroundStyle
