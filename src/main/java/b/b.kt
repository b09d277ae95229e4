package b

import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner

/** The view tree steps of the back dispatcher owner lookup. */
object I_2 {
    /** From a view to its parent view, or null at the root. */
    val g: (View) -> View? = { view -> view.parent as? View }

    /** From a view to the back dispatcher owner set on it or above it, or null. */
    val h: (View) -> OnBackPressedDispatcherOwner? = { view -> view.findViewTreeOnBackPressedDispatcherOwner() }
}
