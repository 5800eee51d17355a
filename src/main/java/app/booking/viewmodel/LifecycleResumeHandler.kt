/*
 * Lifecycle observer function that refreshes the events view model each time its owner resumes.
 */
package app.booking.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleResumeHandler (val viewModel: EventsViewModel) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Runs on every resume, including the first one. All other events do nothing.
                viewModel.refresh(true)
            }
            else -> {

            }
        }
    }
}
