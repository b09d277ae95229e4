// Compile-only stand-in for foundation's HandleState (Kotlin-internal), which the merged mouse selection code in
// MultiHelper hands to the selection manager.
package z

enum class HandleState {
    /**
     * Foundation's HandleState begins with None, so each ordinal here is one lower.
     */
    Selection,
    Cursor,
}
