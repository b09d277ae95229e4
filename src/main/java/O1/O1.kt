package O1

import coil3.decode.DataSource

/** Coil's [DataSource], as the merged memory cache service names where a result came from. */
typealias f_2 = DataSource
