package S1

import coil3.key.Keyer
import coil3.request.Options

/** Coil's [Keyer], as the merged memory cache service asks each one for a key. */
typealias b_2 = Keyer<Any>

/** The memory cache key of [data], or null when this keyer has none. */
fun b_2.a(data: Any, options: Options): String? = key(data, options)
