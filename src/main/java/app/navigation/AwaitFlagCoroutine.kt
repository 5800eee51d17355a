/*
 * Suspends until the activity's readyEvents flow accepts a true value, passing a readiness signal
 * to whoever collects that flow.
 */
package app.navigation

import com.quavatra.android.fluidhub.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

public final class AwaitFlagCoroutine(activity: MainActivity) {
    private val activity: MainActivity

    init {
        this.activity = activity
    }

    public suspend operator fun invoke(coroutineScope: CoroutineScope) {
        this.activity.readyEvents.emit(true)
    }
}
