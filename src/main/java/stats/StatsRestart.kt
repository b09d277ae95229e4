package stats

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.auth.S_2

/**
 * Restart block of the stats screen's kcal bar chart ([S_2.KcalBarChart]) when [kind] is 1, the only kind
 * the chart uses: re-runs it with the same buckets and modifier.
 */
class StatsRestart(
    private val changed: Int,
    private val kind: Int,
    private val buckets: List<*>,
    private val modifier: Modifier?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 1 throws IllegalStateException before anything composes.
        check(kind == 1) { "Unknown restart kind $kind" }
        // Captured flags with the force bit set; the invoke flags are unused.
        S_2.KcalBarChart(buckets, modifier, composer, K.ComposeRuntime.updateChangedFlags(this.changed or 1))
    }
}
