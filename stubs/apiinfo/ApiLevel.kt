// Compile-only stand-in for the Kotlin stdlib's internal ReflectSdkVersion (the Android API level, or null off
// Android), which the merged addSuppressed in SharedHelpers reads.
package apiinfo

object ApiLevel {
    val value: Int? get() = throw UnsupportedOperationException()
}
