package app.data

import app.api.ApiSettings
import app.data.meal.MealItem
import okhttp3.OkHttpClient
import org.json.JSONArray
import java.util.concurrent.TimeUnit

/**
 * The meal-analysis service: DraftSubmitter posts a meal's text and photo to baseUrl with this
 * client and reads the recognized items back through parseItems.
 */
class MealAnalysisClient(
    val baseUrl: String = ApiSettings.baseUrl.trimEnd('/'),
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
) {
    companion object {
        /**
         * Reads the response's "items" array. A missing required field throws JSONException, which
         * DraftSubmitter turns into an AiError; grams and confidence may be absent or null.
         */
        @JvmStatic
        fun parseItems(@Suppress("UNUSED_PARAMETER") api: MealAnalysisClient, items: JSONArray): ArrayList<MealItem> {
            // Sized to the array's length, since each element becomes exactly one item or the
            // whole parse throws.
            val parsed = ArrayList<MealItem>(items.length())
            for (index in 0 until items.length()) {
                // getJSONObject throws JSONException when an element is not an object, so one bad
                // element rejects the whole list instead of being skipped.
                val item = items.getJSONObject(index)
                parsed.add(
                    MealItem(
                        name = item.getString("name"),
                        quantity = item.getDouble("quantity"),
                        unit = item.getString("unit"),
                        grams = if (item.isNull("grams")) null else item.getDouble("grams"),
                        kcal = item.getInt("kcal"),
                        proteinG = item.getDouble("protein_g"),
                        carbsG = item.getDouble("carbs_g"),
                        fatG = item.getDouble("fat_g"),
                        confidence = if (item.isNull("confidence")) null else item.getDouble("confidence"),
                    )
                )
            }
            // Items keep the order of the response array.
            return parsed
        }
    }
}
