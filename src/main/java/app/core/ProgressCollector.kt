/*
 * Runs block with instance.c consumed as a Flow when the callback state is enabled. It throws
 * IllegalStateException if block returns before that flow has completed, that is, without
 * collecting it to the end.
 */
package app.core

import D.OnBackInstance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

internal suspend fun ProgressCollector(
    state: PredictiveBackHandlerCallback,
    block: suspend (Flow<Any?>) -> Unit,
    instance: OnBackInstance
) {
    if (!state.enabled) return
    var completed = false
    val progress = instance.c.consumeAsFlow().onCompletion { completed = true }
    block(progress)
    if (!completed) {
        throw IllegalStateException("You must collect the progress flow")
    }
}
