package textinput

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

/** FocusRequester.requestFocus(), as the merged mouse selection calls it. */
fun FocusRequester.request() = requestFocus()

/** TextFieldValue.annotatedString. */
val TextFieldValue.annotated: AnnotatedString get() = annotatedString
