package com.google.android.gms.internal.auth

/** The stdlib's list factory, as the merged key input code sends a single edit. */
object CollectionFactory {
    /** A read-only list holding only [element]. */
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}
