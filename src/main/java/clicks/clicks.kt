package clicks

/**
 * A click action of the reports screen, the same thing as ActionRunner: kind 1 opens the date
 * picker on the start date, kind 2 selects a bucket chip's granularity.
 */
typealias PairClick = app.main.ActionRunner

/**
 * The content of the reports date picker dialog, the same thing as ComposeContent kind 1: the
 * start or end date label over the date picker.
 */
typealias PickerConfirm = app.main.ComposeContent
