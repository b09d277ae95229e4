package app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.api.ApiSettings
import backend.BackendStandIn
import com.lanvarix.app.MainActivity
import java.io.File
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric with the backend stand-in and writes what MainActivity shows
 * to target/screen.png. Run: mvn -B -q test -Dtest=Launcher (after python3 tools/prepare.py).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Launcher {
    companion object {
        @get:ClassRule
        @JvmStatic
        val fonts = NativeFontsRule()
    }

    @Test
    fun start() {
        val backend = BackendStandIn(0)
        System.setProperty(ApiSettings.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            // The first frames wait on the stored state, read off the main thread.
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val decorView = activity.window.decorView
            // The decor view's size follows the w411dp-h891dp qualifiers.
            val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
            decorView.draw(Canvas(bitmap))
            // Creates target first, so opening the output stream does not fail.
            File("target").mkdirs()
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Closed, so its composition does not stay registered for the tests run after it.
            controller.pause().stop().destroy()
        } finally {
            // Runs even when start fails, so the property does not leak into later tests and the
            // backend is always stopped.
            System.clearProperty(ApiSettings.BASE_URL_PROPERTY)
            backend.stop()
        }
    }
}
