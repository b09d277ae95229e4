/*
 * Holds one shared platform Canvas and unwraps a Compose Canvas into its native Android Canvas.
 */
package app.graphics

import android.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object SharedCanvas {

    val sharedCanvas = Canvas()

    fun toAndroidCanvas(canvas: androidx.compose.ui.graphics.Canvas): Canvas {
        return canvas.nativeCanvas
    }
}
