package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * What a speech controller reports to: the context for its toasts and the composable's latest
 * callbacks, each held in a state so a recomposition swaps them without a new controller.
 */
class SpeechCallbacks(
    val context: Context,
    val listeningCallback: MutableState<(Boolean) -> Unit>,
    val errorCallback: MutableState<(String) -> Unit>,
    val resultCallback: MutableState<(String) -> Unit>,
    val partialResultCallback: MutableState<(String) -> Unit>,
)
