package app.goal2

/**
 * How far loading the goal has got.
 */
sealed interface LoadStatus {
    /** Nothing loaded yet. */
    data object None : LoadStatus
}
