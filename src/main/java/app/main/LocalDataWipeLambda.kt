/*
 * Clears all entries from the preferences dataStore of the view model container's context, as a
 * suspending step run in a coroutine scope.
 */
package app.main

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.data.meal.dataStore
import kotlinx.coroutines.CoroutineScope

class LocalDataWipeLambda(
    val viewModel: SignInViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        (viewModel.container.context as Context).dataStore.edit { it.clear() }
    }
}
