package focus

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusDirection

/** The direction's number (Next 1, Previous 2, Left 3, Right 4, Up 5, Down 6, Enter 7, Exit 8). */
@OptIn(ExperimentalComposeUiApi::class)
val androidx.compose.ui.focus.FocusDirection.value: Int
    get() = when (this) {
        // Every direction not listed, Exit included, maps to 8.
        FocusDirection.Next -> 1
        FocusDirection.Previous -> 2
        FocusDirection.Left -> 3
        FocusDirection.Right -> 4
        FocusDirection.Up -> 5
        FocusDirection.Down -> 6
        FocusDirection.Enter -> 7
        else -> 8
    }
