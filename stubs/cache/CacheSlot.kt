// Compile-only stand-in for ui-text's AndroidLocaleDelegateAPI24 (Kotlin-internal), whose cached
// LocaleList.current the merged resolveDefaults (Y_2.U) reads under its lock: cached =
// lastLocaleList, lastLocales = lastPlatformLocaleList. No app job runs that code.
package cache

class CacheSlot private constructor() {
    val lock: Any get() = throw UnsupportedOperationException("compile-only stand-in")

    var cached: Any?
        get() = throw UnsupportedOperationException("compile-only stand-in")
        set(value) = throw UnsupportedOperationException("compile-only stand-in")

    var lastLocales: Any?
        get() = throw UnsupportedOperationException("compile-only stand-in")
        set(value) = throw UnsupportedOperationException("compile-only stand-in")
}
