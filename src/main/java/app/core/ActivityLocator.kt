package app.core

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import b.H_2
import b.I_2

object ActivityLocator {
    val activityLocal = compositionLocalOf<H_2?> { null }

    @Composable
    fun findActivity(): H_2? {
        // Lookup order: the provided local first, then the view's ancestor chain, then unwrapping
        // the context.
        var activity: H_2? = activityLocal.current
        if (activity == null) {
            val view = LocalView.current
            activity = findActivityFromView(view)
        }
        if (activity == null) {
            var context: Context? = LocalContext.current
            // Unwraps wrappers until one is the owner; a non-wrapper base ends the search with no
            // match.
            while (context is ContextWrapper) {
                if (context is H_2) {
                    break
                }
                context = context.baseContext
            }
            // The loop only stops on a wrapper when that wrapper is the owner
            activity = if (context is ContextWrapper) context as H_2 else null
        }
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    private fun findActivityFromView(view: View): H_2? =
        generateSequence(view, I_2.g as (View) -> View?)
            .mapNotNull(I_2.h as (View) -> H_2?)
            .firstOrNull()
}
