package app.data.meal

import app.api.ApiSettings
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/**
 * Checks the backend's health and hands out the stored session's token. [kind] is the compiled
 * form's tag of this merged class and selects nothing here.
 */
class HealthApiClient(kind: Int) {
    /**
     * A client built from kind alone keeps this default, so its refreshToken is always null.
     */
    private var tokenSource: () -> String? = { null }

    /** A client whose [refreshToken] is the token [tokenSource] reads from the stored session. */
    constructor(tokenSource: () -> String?) : this(0) {
        this.tokenSource = tokenSource
    }

    /**
     * The HTTP client is built on first use, so a client that only hands out tokens never creates
     * one.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    /** The signed-in session's token; null when signed out or signed in as a dev stub. */
    fun refreshToken(): String? = tokenSource()

    /**
     * Asks GET /v1/health and turns the answer into one line per reported part. Blocking; throws
     * IOException when the server can't be reached or answers with an error.
     */
    @Throws(IOException::class)
    fun checkHealth(baseUrl: String = ApiSettings.baseUrl): Report {
        // Trimming a trailing slash keeps the path from starting with a doubled slash.
        val request = Request.Builder().url("${baseUrl.trimEnd('/')}/v1/health").get().build()
        client.newCall(request).execute().use { resp ->
            val body = resp.body?.string().orEmpty()
            // The body is read before the status is checked, so an error body is consumed and
            // discarded; use closes the response either way.
            if (!resp.isSuccessful) {
                throw IOException("Health check failed (HTTP ${resp.code}).")
            }
            val json = try {
                JSONObject(body)
            } catch (e: JSONException) {
                throw IOException("Health check answer is not JSON.", e)
            }
            // A missing or blank status is shown as "unknown", which also raises the degraded
            // notice.
            val status = json.optString("status").ifBlank { "unknown" }
            val lines = mutableListOf("API: $status")
            // The database and analysis lines appear only when the answer reports them as
            // non-blank.
            json.optString("database").takeIf { it.isNotBlank() }?.let { lines.add("Database: $it") }
            json.optString("analysis").takeIf { it.isNotBlank() }?.let { lines.add("Meal analysis: $it") }
            // Any status but "ok" is shown as a notice until a later check reports ok.
            val degradedNotice = if (status == "ok") {
                null
            } else {
                "The service is $status; some features may be unavailable."
            }
            return Report(lines, degradedNotice)
        }
    }

    /** A health check's [lines] and the notice to show while the service is not ok. */
    data class Report(val lines: List<String>, val degradedNotice: String?)
}
