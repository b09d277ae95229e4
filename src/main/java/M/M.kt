package M

import androidx.compose.runtime.collection.MutableVector

/** An empty vector with room for as many items as [content] has slots. */
fun d_2(content: Array<out Any?>): MutableVector<Any?> = MutableVector(content.size)
