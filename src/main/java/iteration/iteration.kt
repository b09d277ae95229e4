package iteration

/** An iterator over [entries] from [index] on (the iterator of Kotlin's read-only lists). */
fun EntryIterator(entries: List<*>, index: Int): Iterator<Any?> = entries.listIterator(index)
