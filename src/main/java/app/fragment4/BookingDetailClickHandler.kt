/*
 * Dispatches a callback chosen by handlerType. With 0, a UiEvent that is a UrlDestination launches
 * a BookingUpdateTask in the host activity's view model scope, and any other UiEvent goes to the
 * fragment's navigator. With any other handlerType, the bottom sheet app bar's loading indicator
 * is switched off.
 */
package app.fragment4

import androidx.lifecycle.viewModelScope
import app.booking4.BookingUpdateTask
import app.ui.binding2.BookingDetailsBinding
import app.ui.event.UiEvent
import app.ui.event.UrlDestination
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.quavatra.biz.api.msc.model.Location
import kotlinx.coroutines.launch

class BookingDetailClickHandler(private val fragment: LocationDetailFragment, private val handlerType: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (handlerType) {
            0 -> {
                val event = arg as UiEvent
                if (event is UrlDestination) {
                    val listener = fragment.activityListener
                    // When no activity listener is attached, the event is dropped; otherwise the
                    // listener must be a BookingDetailActivity or the cast throws.
                    if (listener != null) {
                        val viewModel = (listener as BookingDetailActivity).viewModel
                        viewModel.viewModelScope.launch(block = BookingUpdateTask(viewModel, event))
                    }
                } else {
                    fragment.navigator.navigate(event)
                }
            }
            else -> {
                // The Location is only cast and is not used further.
                val location = arg as Location

                val listener = fragment.activityListener
                if (listener != null) {
                    val binding = (listener as BookingDetailActivity).screen
                    binding as BookingDetailsBinding
                    binding.bottomSheetAppBar.setLoading(false)
                }
            }
        }
    }
}
