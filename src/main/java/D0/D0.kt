package D0

import androidx.compose.ui.text.TextRange

/** Whether the range packed in [packedValue] (start in the high half, end in the low) is collapsed. */
fun TextRange.Companion.isCollapsed(packedValue: Long): Boolean = (packedValue shr 32).toInt() == packedValue.toInt()
