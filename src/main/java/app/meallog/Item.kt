package app.meallog

import common.CoroutineUtils

/**
 * Equality and hashing use only itemId and name, the constructor properties.
 */
data class Item(
    val itemId: Long,
    val name: String
) : CoroutineUtils()
