// Stand-in for the ViewCompat static field read by the merged
// ViewCompat.dispatchUnhandledKeyEventBeforeHierarchy (SharedHelpers x) for its class loading only; the
// value is unused. Compile-only.
package viewcompat

object ViewCompatInfo {
    @JvmField
    val marker: Any? = null
}
