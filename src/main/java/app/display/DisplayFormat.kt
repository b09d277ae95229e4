package app.display

/** The report formatter under the name the view model uses. */
typealias DisplayFormat = app.format.DisplayFormat
