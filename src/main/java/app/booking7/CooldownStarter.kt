/*
 * Starts a delayed completion for ProgressViewModel, or asks it to navigate away, depending on
 * kind. Kind 0 stamps the shared lastTimestamp, replaces any running loadJob with one that sets
 * liveData2 to true after remainingCooldownMillis, and sets liveData to true at once. Any other
 * kind posts Swipe.LEFT.
 */
package app.booking7

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import app.ui.event.Swipe
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CooldownStarter(private val viewModel: ProgressViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = viewModel
                ProgressViewModel.lastTimestamp = System.currentTimeMillis()
                val currentJob = vm.loadJob

                if (currentJob != null) {
                    // Cancelling first keeps one pending timer, so a repeat start restarts the
                    // wait.
                    currentJob.cancel(null)
                }

                val job = vm.viewModelScope.launch(block = {
                        delay(remainingCooldownMillis())
                        vm.liveData2.setValue(true)
                        Unit
                    })
                vm.loadJob = job
                vm.liveData.setValue(true)
            }
            else -> viewModel.postNavigation(Swipe.LEFT)
        }
    }
}

/** Wait for the rest of the 30-second cooldown since the last key tap, never longer than 30 seconds; 0 without a tap. */
internal fun remainingCooldownMillis(): Long = ProgressViewModel.lastTimestamp?.let {
    // Example: 12,000 ms after the stamp leaves 18,000 ms; a future stamp gives over 30,000 and is
    // capped.
    val remaining = Duration.ofSeconds(30L).toMillis() - (System.currentTimeMillis() - it.toLong())
    if (remaining > 0L) {
        if (1L <= remaining && remaining < Duration.ofSeconds(30L).toMillis()) remaining
        else Duration.ofSeconds(30L).toMillis()
    } else {
        0L
    }
} ?: 0L
