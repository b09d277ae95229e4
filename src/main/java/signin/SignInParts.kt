@file:OptIn(ExperimentalMaterial3Api::class)

package signin

import H.composeIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer

/** Content lambdas of the sign-in screen's scaffold that hold no state. */
object SignInParts {
    /** The top bar: the screen's title. */
    val topBar: (Composer, Int) -> Unit = { composer, changed ->
        if ((changed and 3) == 2 && composer.skipping) {
            // Force bit 1 clear and bit 2 set means unchanged, so a skipping composer keeps the
            // previous bar.
            composer.skipToGroupEnd()
        } else {
            composeIn(composer) {
                TopAppBar(title = { Text("Sign in") })
            }
        }
    }
}
