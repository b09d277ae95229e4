/*
 * Runs one sign-in attempt and rethrows each caught failure as a SignInException. Each one pairs a
 * short message for the user with describeError's class-and-message text. Exceptions of types not
 * listed here pass through unchanged.
 */
package app.auth

import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import app.api.AuthException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Calls [CredentialSignInClient.requestCredential] and maps Credential Manager, backend [AuthException]
 * and network failures to [SignInException] with a user-facing message.
 */
suspend fun signIn(client: CredentialSignInClient): AuthSession =
    try {
        // Catch order matters: cancellation and no-credential both extend GetCredentialException,
        // so they must come before it to keep their own messages.
        client.requestCredential()
    } catch (e: GetCredentialCancellationException) {
        throw SignInException(
            "Sign-in canceled.",
            client.describeError(e)
        )
    } catch (e: NoCredentialException) {
        throw SignInException(
            "Google Sign-In could not find a credential. Try again or add an account in Settings.",
            client.describeError(e)
        )
    } catch (e: GetCredentialException) {
        throw SignInException(
            e.message ?: "Google Sign-In failed.",
            client.describeError(e)
        )
    } catch (e: AuthException) {
        // Already normalized by parseError; keep its message.
        throw SignInException(
            e.message ?: "Server sign-in failed.",
            client.describeError(e)
        )
    } catch (e: UnknownHostException) {
        // This clause and the timeout clause come before the IOException clause, since both
        // exception types extend IOException and would otherwise get its generic message.
        throw SignInException(
            "Network error. Check your connection and try again.",
            client.describeError(e)
        )
    } catch (e: SocketTimeoutException) {
        throw SignInException(
            "Network timed out. Try again.",
            client.describeError(e)
        )
    } catch (e: IOException) {
        throw SignInException(
            "Network error during sign-in. Try again.",
            client.describeError(e)
        )
    }
