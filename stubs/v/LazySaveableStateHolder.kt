// Stand-in for androidx.compose.foundation.lazy.layout.LazySaveableStateHolder (package-private, its private
// previouslyComposedKeys), reached only by the merged SaveableStateProvider disposer (CleanupAction kind 6).
// Compile-only.
package v

class LazySaveableStateHolder {
    /** Keys of the items composed before (previouslyComposedKeys). */
    @JvmField
    val c: MutableSet<Any?> = HashSet()
}
