package app.capture

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat

/** View content capture calls of API 29 (ViewCompatShims' Api29Impl). */
object ContentCaptureApi29 {
    /** The content capture session of [view], or null when it has none. */
    fun getContentCaptureSession(view: View): ContentCaptureSession? = view.contentCaptureSession
}

/** View content capture calls of API 30 (ViewCompatShims' Api30Impl). */
object ContentCaptureApi30 {
    /** Sets how important [view] is for content capture. */
    fun setImportantForContentCapture(view: View, mode: Int) {
        view.importantForContentCapture = mode
    }
}

/** Compose's [ContentCaptureSessionCompat]. */
typealias ContentCaptureSessionWrapper = ContentCaptureSessionCompat

/** [session] of [view] wrapped for Compose. */
fun ContentCaptureSessionWrapper(session: ContentCaptureSession, view: View): ContentCaptureSessionCompat =
    ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
