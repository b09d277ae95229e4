package textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions with only the keyboard type given (mask 123); R8 dropped the other constant
 * arguments.
 */
@Suppress("UNUSED_PARAMETER")
fun KeyboardSpec(capitalization: Any?, keyboardType: Int, autoCorrect: Int, defaults: Int): KeyboardOptions =
    KeyboardOptions(keyboardType = keyboardTypeOf(keyboardType))

/** A keyboard type from its compiled int (1 Text, 3 Number, 9 Decimal ...). */
private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
    // Unlisted ints, 1 and 0 included, fall back to KeyboardType.Text.
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Text
}
