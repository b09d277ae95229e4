// Compile-only stand-in for ui-text's PlatformLocaleKt (Kotlin-internal), whose platform locale
// delegate the merged resolveDefaults (Y_2.U) reads. No app job runs that code.
package locale

import cache.CacheSlot

object LocaleCache {
    val cache: CacheSlot get() = throw UnsupportedOperationException("compile-only stand-in")
}
