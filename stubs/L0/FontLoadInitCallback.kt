// Compile-only stand-in for compose-ui-text's DefaultImpl font load init callback (an EmojiCompat.InitCallback;
// emoji2 is only on the runtime classpath), which the merged font load state in MultiHelper
// registers.
package L0

import androidx.compose.runtime.MutableState

class FontLoadInitCallback(state: MutableState<*>, owner: Any?)
