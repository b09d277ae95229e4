// Stand-in for androidx.compose.ui.focus.FocusStateImpl (internal to compose-ui), reached only by the merged
// focus invalidation code in MethodReference. Compile-only.
package app.focus

enum class FocusState {
    Inactive
}
