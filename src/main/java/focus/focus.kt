package focus

import androidx.compose.ui.focus.FocusRequester

/** A focus requester. */
typealias FocusHandle = FocusRequester
