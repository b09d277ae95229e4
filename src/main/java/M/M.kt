package M

import androidx.compose.runtime.collection.MutableVector

/** Compose runtime's [MutableVector], as the merged interval list code keeps its intervals. */
typealias d_2 = MutableVector<Any?>

/** An empty vector with room for as many items as [content] has slots. */
fun d_2(content: Array<out Any?>): d_2 = MutableVector(content.size)

/** Adds [element] at the end. */
fun d_2.b(element: Any?): Boolean = add(element)

/** The items, read by index. */
val d_2.e: List<Any?> get() = asMutableList()
