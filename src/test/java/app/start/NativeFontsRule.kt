package app.start

import java.io.File
import java.net.JarURLConnection
import org.junit.rules.ExternalResource

/**
 * Robolectric's native runtime reads the system fonts from the first "fonts/" folder on the class
 * path. The app's own package `fonts` compiles to target/classes/fonts, which has no fonts.xml, so
 * Typeface finds no sans-serif and fails to start. This copies the runtime's fonts (the jar that
 * holds fonts/fonts.xml) to target/test-classes/fonts, which comes first on the class path. Use it
 * as a class rule, so it runs before Robolectric sets up the test.
 */
class NativeFontsRule : ExternalResource() {
    override fun before() {
        // Robolectric loads this class itself, so the folder is found by a test resource.
        val testClasses = File(ClassLoader.getSystemResource("robolectric.properties").toURI()).parentFile
        // A fonts.xml already in place from an earlier run means the copy is skipped.
        if (File(testClasses, "fonts/fonts.xml").exists()) return
        // When no fonts.xml is on the class path, there is nothing to copy.
        val fontsXml = ClassLoader.getSystemResource("fonts/fonts.xml") ?: return
        // The resource must sit inside a jar; a URL to a plain folder would fail this cast.
        val jar = (fontsXml.openConnection() as JarURLConnection).jarFile
        jar.use {
            for (entry in it.entries()) {
                // Only the jar's fonts/ files are copied; folders come from mkdirs.
                if (entry.isDirectory || !entry.name.startsWith("fonts/")) continue
                val file = File(testClasses, entry.name)
                file.parentFile.mkdirs()
                // A file that already exists is overwritten.
                it.getInputStream(entry).use { input -> file.outputStream().use { output -> input.copyTo(output) } }
            }
        }
    }
}
