package app.api

import com.lanvarix.app.BuildConfig

/**
 * The one setting for the backend's address: the system property [BASE_URL_PROPERTY] when it is
 * set (a run or test pointing at a local server, e.g. http://127.0.0.1:8080), otherwise
 * BuildConfig.API_BASE_URL. Clients read it when they are made.
 */
object ApiSettings {
    const val BASE_URL_PROPERTY = "lanvarix.apiBaseUrl"

    /**
     * This is a getter, not a stored value, so the property is read again on every access.
     */
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: BuildConfig.API_BASE_URL
}
