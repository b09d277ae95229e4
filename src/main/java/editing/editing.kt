package editing

import androidx.compose.ui.text.input.CommitTextCommand

/** The edit command of a typed key. */
typealias KeyText = CommitTextCommand
