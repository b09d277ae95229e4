package j

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

/** Adds [element]; false when it was already there. */
@Suppress("UNCHECKED_CAST")
fun MutableScatterSet<*>.addElement(element: Any?): Boolean = (this as MutableScatterSet<Any?>).add(element)

/** Removes [element]; false when it was not there. */
@Suppress("UNCHECKED_CAST")
fun MutableScatterSet<*>.removeElement(element: Any?): Boolean = (this as MutableScatterSet<Any?>).remove(element)

/** The slot of [key], or a negative value when the map lacks it. */
fun MutableObjectIntMap<Any?>.keySlotOf(key: Any?): Int = CollectionSlots.findKeyIndex(this, key)

/** The value slots, indexed by the slots [keySlotOf] returns. */
val MutableObjectIntMap<Any?>.valueSlots: IntArray get() = CollectionSlots.values(this)

/** The control words, eight slots to a word. */
val MutableScatterMap<Any?, Any?>.controlWords: LongArray get() = CollectionSlots.metadata(this)

/** The key slots. */
val MutableScatterMap<Any?, Any?>.keySlots: Array<Any?> get() = CollectionSlots.keys(this)

/** The value slots. */
val MutableScatterMap<Any?, Any?>.valueSlots: Array<Any?> get() = CollectionSlots.values(this)

/** The slot of [key], or the bitwise inverse of the free slot to fill when the map lacks it. */
fun MutableScatterMap<Any?, Any?>.insertSlotOf(key: Any?): Int = CollectionSlots.findInsertIndex(this, key)

/** Removes the entry in slot [index] and returns its value. */
fun MutableScatterMap<Any?, Any?>.removeSlot(index: Int): Any? = CollectionSlots.removeValueAt(this, index)
