package signin

import H.composeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The sign-in screen's body inside the scaffold's padding: the Google sign-in button (only when a
 * web client id is configured), the dev "continue" button, the busy indicator and the error text.
 */
class SignInContent(
    private val onGoogleSignIn: () -> Any?,
    private val isLoading: Boolean,
    private val onDevContinue: () -> Any?,
    private val error: String?,
    private val webClientId: String?,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            // When the caller marks padding as unknown (bits 0b110 clear), compare it here: 4
            // means changed, 2 means same.
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }
        // Within mask 0x13, 18 needs padding marked same (2) and force bit 1 clear; any other
        // pattern recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeIn(composer) {
            // Scaffold padding comes first and the 24dp inset goes inside it, so content stays
            // clear of the top bar.
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both buttons are disabled while an action runs, so a second tap can't start
                // another sign-in.
                if (!webClientId.isNullOrBlank()) {
                    Button(onClick = { onGoogleSignIn() }, enabled = !isLoading) {
                        Text("Sign in with Google")
                    }
                }
                OutlinedButton(onClick = { onDevContinue() }, enabled = !isLoading) {
                    Text("Continue")
                }
                // The indicator shows alongside the disabled buttons while loading.
                if (isLoading) {
                    CircularProgressIndicator()
                }
                // Error text shows whenever it is non-null, even during loading.
                if (error != null) {
                    Text(error, color = MaterialTheme.colorScheme.error)
                }
            }
        }
    }
}
