package app.meallog

import common.CoroutineUtils

/**
 * Equality and hashing use only logId and label, the constructor properties.
 */
data class Log(val logId: Long, val label: String) : CoroutineUtils()
