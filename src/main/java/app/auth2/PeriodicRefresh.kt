/*
 * Launches CheckAndRefresh every five seconds in the view model's scope. It stores each new job in
 * refreshJob and loops until the calling coroutine is cancelled.
 */
package app.auth2

import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun PeriodicRefresh(owner: AuthViewModel) {

    val interval = 5.seconds.inWholeMilliseconds
    delay(0L)
    // A non-positive interval runs the check only once.
    if (interval <= 0L) {
        owner.refreshJob = owner.viewModelScope.launch {
            CheckAndRefresh(viewModel = owner)
        }
        return
    }
    while (true) {
        // Each pass overwrites refreshJob, so only the newest check can be cancelled through it.
        owner.refreshJob = owner.viewModelScope.launch {
            CheckAndRefresh(viewModel = owner)
        }
        delay(interval)
    }
}
