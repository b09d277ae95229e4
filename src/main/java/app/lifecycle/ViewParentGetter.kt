/*
 * A reusable function object that returns a ViewParent's own parent, or null when it has none.
 */
package app.lifecycle

import android.view.ViewParent

class ViewParentGetter : (ViewParent) -> ViewParent? {
    override operator fun invoke(v: ViewParent): ViewParent? {
        return v.parent
    }

    companion object {
        val PARENT_GETTER = ViewParentGetter()
    }
}
