// Stand-in for the Google sign-in service behind Credential Manager (the Play services credential
// provider), which needs a Google account on a device and can't be had here. Credential Manager
// finds it through the manifest (androidx.credentials.CREDENTIAL_PROVIDER_KEY); it answers a
// Google ID token credential for the local test account that a run or test chooses, and reports
// no credential, as a device without accounts does, when none is chosen.
package googlesignin

import android.content.Context
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import java.util.concurrent.Executor

class GoogleSignInStandIn(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {

    /** A Google account on the stand-in device. */
    data class Account(val subject: String, val email: String, val displayName: String)

    companion object {
        /** The account sign-in answers with; null means the device has no account. */
        @JvmStatic
        @Volatile
        var account: Account? = null
    }

    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val chosen = account
        executor.execute {
            if (chosen == null) {
                callback.onError(NoCredentialException("No credentials available"))
            } else {
                val credential = GoogleIdTokenCredential.Builder()
                    .setId(chosen.email)
                    .setIdToken(idToken(chosen))
                    .setDisplayName(chosen.displayName)
                    .build()
                callback.onResult(GetCredentialResponse(credential))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Sign-in only")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    /** An ID token in the JWT shape: base64url header, claims and an unsigned signature part. */
    private fun idToken(account: Account): String {
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        fun part(json: JSONObject) = Base64.encodeToString(json.toString().toByteArray(), flags)
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val claims = JSONObject()
            .put("sub", account.subject)
            .put("email", account.email)
            .put("name", account.displayName)
            .put("iat", System.currentTimeMillis() / 1000)
        return part(header) + "." + part(claims) + ".stand-in"
    }
}
