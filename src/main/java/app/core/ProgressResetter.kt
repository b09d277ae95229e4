/*
 * Sets the callback's enabled flag. It calls c() on cancelJob only when the flag goes from enabled
 * to disabled, then runs onReset if one is set.
 */
package app.core

internal suspend fun ProgressResetter(state: PredictiveBackHandlerCallback, enabled: Boolean) {
    if (!enabled && state.enabled) {
        val cancel = state.cancelJob
        if (cancel != null) {
            cancel.c()
        }
    }
    state.enabled = enabled
    val reset = state.onReset
    if (reset != null) {
        reset.invoke()
    }
}
