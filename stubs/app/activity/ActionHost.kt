// Compile-only stand-in for the library receiver of method reference kinds 6 and 7 (no app code makes those kinds).
package app.activity

interface ActionHost {
    fun perform()
}
