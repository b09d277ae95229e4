package app.main

/**
 * The sign-in screen's own state, kept only while its view model lives.
 */
data class TransientUi(
    val busy: Boolean = false,
    val errorMessage: String? = null,
    val errorDebugDetail: String? = null,
    val criticalError: String? = null,
)
