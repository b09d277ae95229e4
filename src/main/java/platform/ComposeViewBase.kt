package platform

import android.content.Context
import androidx.compose.ui.platform.AbstractComposeView

/** An AbstractComposeView that Java views extend. */
abstract class ComposeViewBase(context: Context) : AbstractComposeView(context)
