package app.vector

import androidx.compose.runtime.collection.mutableVectorOf

/** Compose's [androidx.compose.runtime.collection.MutableVector]. */
typealias MutableVector<T> = androidx.compose.runtime.collection.MutableVector<T>

/** An empty vector; [content] gives only the starting capacity. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableVector(content: Array<T?>): MutableVector<T> =
    mutableVectorOf<Any?>().apply { ensureCapacity(content.size) } as MutableVector<T>
