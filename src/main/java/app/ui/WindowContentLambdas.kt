package app.ui

import androidx.compose.runtime.Composer

/** The empty content a dialog or popup window shows until its real content is set. */
class WindowContentLambdas : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        @JvmField
        val defaultContent = WindowContentLambdas()

        @JvmField
        val secondaryContent = WindowContentLambdas()
    }
}
