// Compile-only stand-in for the Compose runtime's DisposableEffectImpl (private), which the inlined DisposableEffect
// of the merged rememberLauncherForActivityResult (SharedHelpers.S) remembers.
package runtime

class EffectHolder(effect: (Any?) -> Any?)
