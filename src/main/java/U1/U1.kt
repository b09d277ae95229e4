package U1

import coil3.memory.MemoryCache

/** A memory cache key whose extras the merged key builder types as Map<Any, Any>; they hold strings. */
@Suppress("UNCHECKED_CAST")
fun memoryCacheKey(key: String, extras: Map<Any, Any>): MemoryCache.Key = MemoryCache.Key(key, extras as Map<String, String>)
