/*
 * Finds the nearest OnBackPressedDispatcherOwner for the current composition by trying three
 * sources in turn: the activityLocal composition local, the view tree upward from LocalView, and
 * then the ContextWrapper chain from LocalContext. Each later source is tried only when the
 * earlier ones gave null, and the result is null if none of them yields an owner.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object ActivityLocator {
    /**
     * Defaults to null, so unless a provider sets it, findActivity falls through to the view and
     * context searches.
     */
    val activityLocal = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

    @Composable
    fun findActivity(): OnBackPressedDispatcherOwner? {
        var activity: OnBackPressedDispatcherOwner? = activityLocal.current
        if (activity == null) {
            val view = LocalView.current
            activity = findActivityFromView(view)
        }
        if (activity == null) {
            var context: Context? = LocalContext.current
            while (context is ContextWrapper) {
                if (context is OnBackPressedDispatcherOwner) {
                    break
                }
                context = context.baseContext
            }
            // The loop only stops on a wrapper when that wrapper is the owner
            activity = if (context is ContextWrapper) context as OnBackPressedDispatcherOwner else null
        }
        return activity
    }

    /**
     * Walks from the view through each parent that is itself a View and returns the first owner
     * found; the sequence ends at the first parent that is not a View.
     */
    private fun findActivityFromView(view: View): OnBackPressedDispatcherOwner? =
        generateSequence(view) { it.parent as? View }
            .mapNotNull { it.findViewTreeOnBackPressedDispatcherOwner() }
            .firstOrNull()
}
