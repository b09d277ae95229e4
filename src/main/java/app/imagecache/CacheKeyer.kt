package app.imagecache

import coil3.key.Keyer

/** Coil's [Keyer] for any data: the memory-cache key of a request's data. */
typealias CacheKeyer = Keyer<Any>
