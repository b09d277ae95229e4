/*
 * Sends account requests to the configured server, account deletion and logout, each authenticated
 * with a bearer session token. Both calls use execute(), so they block the calling thread until
 * the response arrives. Any response that is not 2xx goes to parseError, which builds an
 * AuthException from the HTTP code and the JSON error and message fields.
 */
package app.api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class AuthApi {

    /**
     * Trailing slashes are stripped so that appending "/v1/..." never produces a double slash.
     */
    val baseUrl = ApiSettings.baseUrl.trimEnd('/')

    val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    @Throws(AuthException::class)
    fun deleteAccount(sessionToken: String) {
        val req = Request.Builder()
            .url("$baseUrl/v1/account")
            .addHeader("Authorization", "Bearer $sessionToken")
            .delete()
            .build()
        // use closes the response even when the parsed AuthException is thrown out of the block.
        client.newCall(req).execute().use { resp ->
            val body = resp.body?.string().orEmpty()
            if (!resp.isSuccessful) {
                throw parseError(body, resp.code)
            }
        }
    }

    @Throws(AuthException::class)
    fun logout(sessionToken: String) {
        val req = Request.Builder()
            .url("$baseUrl/v1/auth/logout")
            .addHeader("Authorization", "Bearer $sessionToken")
            .post(ByteArray(0).toRequestBody(OCTET_STREAM_MEDIA_TYPE))
            .build()
        client.newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) {
                throw parseError(resp.body?.string().orEmpty(), resp.code)
            }
        }
    }

    fun parseError(body: String, httpCode: Int): AuthException {
        // A body that is not JSON, or a blank field, gives null here, so the fallback texts below
        // apply.
        val errorCode = runCatching { JSONObject(body).optString("error") }.getOrNull()
            ?.takeIf { it.isNotBlank() }
        val serverMessage = runCatching { JSONObject(body).optString("message") }.getOrNull()
            ?.takeIf { it.isNotBlank() }
        // Branch order decides the text: 503 is tested before the general 5xx range. For example,
        // 503 with message "down" yields "down", while 500 always yields the fixed server-error
        // text.
        val message = when {
            httpCode == 503 || errorCode == "google_oauth_unavailable" ->
                serverMessage ?: "Google sign-in is not configured on the server yet."
            httpCode == 401 || errorCode == "invalid_id_token" ->
                "Google sign-in failed. Your ID token was rejected."
            httpCode in 500..599 ->
                "Server error during sign-in. Try again later."
            else -> serverMessage ?: "Sign-in failed (HTTP $httpCode)."
        }
        return AuthException(message)
    }

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE = "application/json".toMediaType()

        @JvmField
        val OCTET_STREAM_MEDIA_TYPE = "application/octet-stream".toMediaType()
    }
}
