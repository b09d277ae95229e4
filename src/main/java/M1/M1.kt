package M1

import coil3.EventListener

/** Coil's [EventListener], as the merged memory cache service takes it. */
typealias c_2 = EventListener
