package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** rememberComposableLambda in compiled form ([S.RememberedComposableLambdas]): a tracked composable lambda remembered at the call site. */
object ComposableLambdas {
    /**
     * create and rememberLambda make the same call; both remember block under key.
     */
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda = S.RememberedComposableLambdas.remember(key, block, composer)

    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = S.RememberedComposableLambdas.remember(key, block, composer)
}
