package a

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

/** Helpers of the camera button. */
object a_2 {
    /** Sets [state] to [value]. */
    fun <T> d(state: MutableState<T>, value: T) {
        state.value = value
    }

    /** [ContextCompat.checkSelfPermission]: 0 when [permission] is granted. */
    fun k(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
