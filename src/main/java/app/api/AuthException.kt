package app.api

/**
 * A sign-in, sign-out or account call that the server refused, with the message to show.
 */
class AuthException(message: String) : Exception(message)
