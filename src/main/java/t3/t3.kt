package t3

import coil3.decode.DecodeUtils
import coil3.size.Scale

/** Coil's [DecodeUtils], as the merged memory cache service sizes a cached image with it. */
typealias a_2 = DecodeUtils

/** The scale that fits a [srcWidth] x [srcHeight] image to [dstWidth] x [dstHeight] by [scale]. */
fun DecodeUtils.u(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double =
    DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
