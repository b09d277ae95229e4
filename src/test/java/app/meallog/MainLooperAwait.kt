package app.meallog

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds for the view model's UI state. */
internal fun MealLogViewModel.awaitState(done: (TodayUiState) -> Boolean): TodayUiState {
    // Ten-second wall-clock limit. A state that never arrives fails with the last state seen
    // instead of hanging the test.
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        // Idling runs the work posted to the main thread. The sleep below lets work on other
        // threads move on between rounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val state = uiState
        if (done(state)) return state
        if (System.currentTimeMillis() > deadline) throw AssertionError("state never reached: $state")
        Thread.sleep(10)
    }
}

/** Collects the flow on the main thread, as the screen does, until it gives a value that [done] accepts. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
internal fun <T> Flow<T>.await(done: (T) -> Boolean): T {
    var latest: T? = null
    // Collection runs on Dispatchers.Main, which moves forward only when the loop below idles the
    // main looper.
    val job = GlobalScope.launch(Dispatchers.Main) { collect { latest = it } }
    val deadline = System.currentTimeMillis() + 10_000
    try {
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Until the first emission latest is null and done is not called.
            latest?.let { if (done(it)) return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("flow never reached a value: $latest")
            Thread.sleep(10)
        }
    } finally {
        // Cancelled on success and on timeout, so the collector does not outlive the call.
        job.cancel()
    }
}
