package app.onboarding

/** The onboarding buttons' labels, the shared [NavButtons] instances. */
object ComposableContents {
    val backLabel: NavButtons get() = NavButtons.backButton

    val nextLabel: NavButtons get() = NavButtons.nextButton

    val finishLabel: NavButtons get() = NavButtons.finishButton
}
