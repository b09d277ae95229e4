/*
 * Holds the signed-in user's identity, a dev-stub flag and an optional session token.
 */
package app.auth

data class AuthSession(
    val userId: String,
    val displayName: String,
    val isDevStub: Boolean,
    val sessionToken: String?,
)
