package screenparts

import app.onboarding.ScreenContent

/** The reports screen's label and button fragments. */
typealias TextLambda = ScreenContent

/** The edit-item field's label: the label's text, as an option chip's. */
typealias LabelLambda = app.onboarding.OptionLabel
