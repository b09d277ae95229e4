/*
 * Signs a user in by getting a Google ID token from the Credential Manager and exchanging it with
 * the backend for a session. requestCredential tries three credential options in turn and passes
 * the first response to parseResponse. parseResponse checks the credential type, posts the token
 * as JSON, and builds an AuthSession from the reply. The AuthApi instance supplies the base URL,
 * HTTP client and error parsing.
 */
package app.auth

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.NoCredentialException
import app.api.AuthApi
import com.lanvarix.app.BuildConfig
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CredentialSignInClient(
    private val appContext: Context,
) {
    /**
     * A single AuthApi per client instance, shared by every sign-in made through it.
     */
    private val backend = AuthApi()

    /**
     * [GetGoogleIdOption] from CredentialManager; we pass the **ID token** to POST /v1/auth/google.
     */
    suspend fun requestCredential(): AuthSession {
        val credentialManager = CredentialManager.create(appContext)
        val webClientId = BuildConfig.GOOGLE_WEB_CLIENT_ID
        // Try authorized accounts first, then all accounts, then the Sign in with Google flow.
        val options = listOf<CredentialOption>(
            GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(true)
                .setServerClientId(webClientId)
                .build(),
            GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId(webClientId)
                .build(),
            GetSignInWithGoogleOption.Builder(webClientId).build(),
        )
        // Kept so that, when every option finds nothing, the caller gets the last
        // NoCredentialException rather than a generic error.
        var lastNoCredential: NoCredentialException? = null
        // Each option goes in its own request. Only NoCredentialException moves on to the next
        // option; cancellation and any other exception leave at once.
        for (option in options) {
            try {
                val req = GetCredentialRequest.Builder()
                    .addCredentialOption(option)
                    .build()
                val cred: GetCredentialResponse =
                    credentialManager.getCredential(appContext, req)
                return parseResponse(cred)
            } catch (e: NoCredentialException) {
                lastNoCredential = e
            }
        }
        // All options failed with NoCredentialException.
        throw (lastNoCredential ?: IllegalStateException("Google Sign-In credential attempts exhausted"))
    }

    private fun parseResponse(response: GetCredentialResponse): AuthSession {
        val cred = response.credential
        // Any other credential class or type is rejected before its data is read.
        if (cred !is CustomCredential ||
            cred.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            throw SignInException(
                "Unexpected credential type from Google Sign-In.",
                "credentialType=${cred.javaClass.name}",
            )
        }
        val google = GoogleIdTokenCredential.createFrom(cred.data)
        val idToken = google.idToken
        val json = JSONObject().put("idToken", idToken).toString()
        val body: RequestBody = json.toRequestBody(AuthApi.JSON_MEDIA_TYPE)
        val request: Request = Request.Builder()
            .url("${backend.baseUrl}/v1/auth/google")
            .post(body)
            .build()
        val httpResponse = backend.client.newCall(request).execute()
        // use closes the response whether the block returns or throws. A missing body becomes
        // empty text, which parseError receives along with the status code when the call fails.
        return httpResponse.use { r ->
            val text = r.body?.string() ?: ""
            if (!r.isSuccessful) {
                throw backend.parseError(text, r.code)
            }
            val o = JSONObject(text)
            // The reply must contain both sub and sessionToken, because getString throws if either
            // is absent.
            val userId = o.getString("sub")
            val token = o.getString("sessionToken")
            AuthSession(
                userId = userId,
                displayName = google.displayName ?: userId,
                isDevStub = false,
                sessionToken = token,
            )
        }
    }

    fun describeError(e: Exception): String {
        // A null or blank message becomes a placeholder, so IOException("") yields "IOException:
        // (no message)".
        val d = e.message?.takeIf { it.isNotBlank() } ?: "(no message)"
        return "${e.javaClass.simpleName}: $d"
    }
}
