package app.meallog

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The composer's send as a coroutine body for launch: runs [submitMealPhoto]. The continuation
 * argument is the compiled lambda's own, passed null by its caller.
 */
internal class MealPhotoSubmitter(
    private val viewModel: MealLogViewModel,
    private val text: String,
    private val photoUri: Uri?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused; the submission runs directly in the coroutine that launches
     * this body.
     */
    override suspend fun invoke(scope: CoroutineScope) = submitMealPhoto(viewModel, text, photoUri)
}
