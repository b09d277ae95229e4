package M

import androidx.compose.runtime.collection.MutableVector

/** An empty vector with room for as many items as [content] has slots. */
fun d_2(content: Array<out Any?>): MutableVector<Any?> = MutableVector(content.size)

/** Adds [element] at the end. */
fun MutableVector<Any?>.b(element: Any?): Boolean = add(element)

/** The items, read by index. */
val MutableVector<Any?>.e: List<Any?> get() = asMutableList()
