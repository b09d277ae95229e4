/*
 * Uploads a meal draft, the typed text plus an optional photo, as a multipart form to the analysis
 * server's /v1/draft endpoint and turns the reply into an AiResult. It reuses the HTTP client,
 * base URL and item parser of the given MealAnalysisClient. A reply that is not 2xx, an empty item
 * list or any thrown Exception, including network and JSON errors, comes back as an AiError rather
 * than being thrown.
 */
package app.api

import app.data.MealAnalysisClient
import app.data.meal.MealTotals
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File
import java.util.UUID

class DraftSubmitter(
    private val text: String,
    private val photo: File?,
    private val api: MealAnalysisClient,
) {

    suspend fun submit(): AiResult = try {
        // A random UUID is used as the multipart boundary.
        val multipart = MultipartBody.Builder(UUID.randomUUID().toString())
            .setType(MultipartBody.FORM)
            .apply {
                addFormDataPart("text", text)
                photo?.let { p ->
                    val mime =
                        if (p.name.endsWith(".png", ignoreCase = true)) "image/png" else "image/jpeg"
                    addFormDataPart(
                        "image", p.name,
                        p.asRequestBody(mime.toMediaType())
                    )
                }
            }
            .build()
        val req = Request.Builder().url("${api.baseUrl}/v1/draft").post(multipart).build()
        api.client.newCall(req).execute().use { resp ->
            val body = resp.body?.string().orEmpty()
            if (!resp.isSuccessful) {
                // A JSON body yields its non-blank message field or null. A body that is not JSON
                // yields its first 200 characters. An empty body yields null.
                val serverMsg = if (body.isNotBlank()) {
                    try {
                        JSONObject(body).optString("message").takeIf { it.isNotBlank() }
                    } catch (e: Exception) {
                        body.take(200)
                    }
                } else {
                    null
                }
                // This return leaves submit from inside the inline use block, and the response is
                // still closed.
                return AiError(
                    message = when (resp.code) {
                        // A server message always wins, and the status only picks the fallback
                        // text.
                        503 -> serverMsg ?: "Meal analysis is unavailable right now."
                        422 -> serverMsg ?: "Could not understand that meal. Try rephrasing."
                        502 -> serverMsg ?: "Analysis failed. Try again in a moment."
                        else -> serverMsg ?: "Something went wrong (HTTP ${resp.code})."
                    }
                )
            }
            val json = JSONObject(body)
            // A missing "items" or "totals" key throws a JSONException, which the outer catch
            // turns into an AiError with that exception's message.
            val items = MealAnalysisClient.parseItems(api, json.getJSONArray("items"))
            if (items.isEmpty()) return AiError("No foods recognized. Try different wording.")
            val t = json.getJSONObject("totals")
            val totals = MealTotals(
                kcal = t.getInt("kcal"),
                proteinG = t.getDouble("protein_g"),
                carbsG = t.getDouble("carbs_g"),
                fatG = t.getDouble("fat_g")
            )
            AiSuccess(
                items = items,
                totals = totals,
                source = json.optString("source", "openrouter"),
                model = if (json.has("model") && !json.isNull("model")) json.getString("model") else null
            )
        }
    } catch (e: Exception) {
        // A missing or blank exception message falls back to the connectivity hint.
        AiError(e.message?.takeIf { it.isNotBlank() } ?: "Could not reach the server. Check your connection.")
    }
}
