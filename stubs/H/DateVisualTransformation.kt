// Compile-only stand-in for material3's DateVisualTransformation (internal), as its offset
// translator merged into MultiHelper.h/e reads it: b = firstDelimiterOffset,
// c = secondDelimiterOffset, d = dateFormatLength. No app job runs that code.
package H

class DateVisualTransformation(@JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
