package S1

import coil3.key.Keyer
import coil3.request.Options

/** The memory cache key of [data], or null when this keyer has none. */
fun Keyer<Any>.a(data: Any, options: Options): String? = key(data, options)
