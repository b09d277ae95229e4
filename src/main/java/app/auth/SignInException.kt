package app.auth

/**
 * A failed sign-in: [userMessage] is shown on screen, [debugDetail] names the underlying error.
 */
class SignInException(
    val userMessage: String,
    val debugDetail: String?,
) : Exception(userMessage)
