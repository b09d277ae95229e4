package t3

import coil3.decode.DecodeUtils
import coil3.size.Scale

/** The scale that fits a [srcWidth] x [srcHeight] image to [dstWidth] x [dstHeight] by [scale]. */
fun DecodeUtils.u(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double =
    DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
