package J0

import androidx.compose.ui.text.input.OffsetMapping

/**
 * OffsetMapping as the merged date-input transformation implements it: h maps original to
 * transformed offsets, e maps back.
 */
interface s_2 : OffsetMapping {
    fun h(idx: Int): Int

    fun e(idx: Int): Int

    /**
     * Each direction only delegates, so h and e alone define the mapping.
     */
    override fun originalToTransformed(offset: Int): Int = h(offset)

    override fun transformedToOriginal(offset: Int): Int = e(offset)
}

