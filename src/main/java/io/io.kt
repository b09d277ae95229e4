package io

import okio.BufferedSink

/** Okio's [BufferedSink], as the merged request body writes to it. */
typealias DataSink = BufferedSink
