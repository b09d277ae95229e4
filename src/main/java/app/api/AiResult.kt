package app.api

/**
 * The outcome of a meal analysis: AiSuccess or AiError.
 */
sealed class AiResult
