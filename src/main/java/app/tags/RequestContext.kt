package app.tags

import coil3.request.Options

/** Coil's request [Options], as the app's keyer and mapper read the context from them. */
typealias RequestContext = Options
