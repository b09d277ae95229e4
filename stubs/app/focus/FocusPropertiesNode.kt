// Stand-in for androidx.compose.ui.focus.FocusPropertiesModifierNode, reached only by the merged focus
// invalidation code in MethodReference (a type to cast to). Compile-only.
package app.focus

interface FocusPropertiesNode
