// Stand-in for the sign-in service behind Credential Manager: on Android 14 and later Credential
// Manager hands the request to the system credential service (android.credentials.CredentialManager),
// which asks the device's Google account provider; neither can be had here. This Robolectric shadow
// of that service answers a Google ID token credential for the local test account that a run or
// test chooses, and reports no credential, as a device without accounts does, when none is chosen.
// robolectric.properties installs it for every test and the launcher.
package googlesignin

import android.content.Context
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import android.util.Base64
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/**
 * The platform CredentialManager exists only from API 34, so the shadow is limited to that level
 * and above.
 */
@Implements(value = CredentialManager::class, minSdk = 34)
class GoogleSignInStandIn {

    /** A Google account on the stand-in device. */
    data class Account(val subject: String, val email: String, val displayName: String)

    companion object {
        /** The account sign-in answers with; null means the device has no account. */
        @JvmStatic
        @Volatile
        var account: Account? = null

        /** An ID token in the JWT shape: base64url header, claims and an unsigned signature part. */
        private fun idToken(account: Account): String {
            // URL-safe base64 with no line breaks and no padding is the base64url form a JWT uses.
            val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            fun part(json: JSONObject) = Base64.encodeToString(json.toString().toByteArray(), flags)
            val claims = JSONObject()
                .put("sub", account.subject)
                .put("email", account.email)
                .put("name", account.displayName)
                .put("iat", System.currentTimeMillis() / 1000)
            // The header says "none", and the third part is fixed text, so nothing here signs the
            // token.
            return part(JSONObject().put("alg", "none").put("typ", "JWT")) + "." + part(claims) + ".stand-in"
        }
    }

    @Implementation
    protected fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        // The account is read once, at call time, so a later change cannot alter this answer.
        val chosen = account
        // The answer is delivered on the caller's executor, as the platform service does.
        executor.execute {
            if (chosen == null) {
                // TYPE_NO_CREDENTIAL is the answer a device with no accounts gives.
                callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available"))
            } else {
                val google = GoogleIdTokenCredential.Builder()
                    .setId(chosen.email)
                    .setIdToken(idToken(chosen))
                    .setDisplayName(chosen.displayName)
                    .build()
                // The platform Credential carries the Google credential's type and data, from
                // which it can be rebuilt on the other side.
                callback.onResult(GetCredentialResponse(Credential(google.type, google.data)))
            }
        }
    }
}
