package signin

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.auth.S_2

/** Restart block of the sign-in screen ([S_2.SignInScreen]): re-runs it with the same arguments. */
class SignInRestart(
    private val isLoading: Boolean,
    private val error: String?,
    private val webClientId: String?,
    private val onDevContinue: () -> Any?,
    private val onGoogleSignIn: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Re-runs with the flags captured at the first call plus force bit 1; the flags passed to
        // invoke are ignored.
        S_2.SignInScreen(isLoading, error, webClientId, onDevContinue, onGoogleSignIn, composer, K.ComposeRuntime.updateChangedFlags(this.changed or 1))
    }
}
