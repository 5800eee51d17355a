/*
 * Waits one minute, then posts false to the view model's inProgress flag.
 */
package app.auth2

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay

internal suspend fun ResetFlagAfterDelay(viewModel: AuthViewModel) = run {

    val delayDuration = 1.minutes
    delay(delayDuration)
    viewModel.inProgress.postValue(false)
}
