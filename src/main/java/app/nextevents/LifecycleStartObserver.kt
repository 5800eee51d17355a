/*
 * Serves as a lifecycle event callback that takes an owner and an event, so it can be passed
 * anywhere a two-argument lambda of that shape is expected.
 */
package app.nextevents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.functions.Function2

/**
 * Reloads the next events whenever the lifecycle reaches [Lifecycle.Event.ON_START].
 */
internal class LifecycleStartObserver(val screen: NextEventsViewModel) : Function2<LifecycleOwner,Lifecycle.Event,Unit> {
        override fun invoke(
            owner: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            // All other events, including ON_RESUME, are ignored, so a reload happens once per
            // start.
            if (event == Lifecycle.Event.ON_START) {
                screen.loadNextEvents(false)
            }
        }
    }
