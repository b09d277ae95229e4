package screenparts

import app.onboarding.ScreenContent

/** The reports screen's label and button fragments. */
typealias TextLambda = ScreenContent
