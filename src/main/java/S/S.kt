package S

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda held in a static field (the ComposableSingletons holders): the runtime's
 * ComposableLambdaImpl for [key] and [block], made by [composableLambdaInstance].
 */
class a_2(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
