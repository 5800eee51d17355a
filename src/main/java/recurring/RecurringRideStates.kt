package recurring

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.model.RecurringRideArgument
import com.quavatra.biz.api.msc.model.TripClassification

/**
 * The route rows of the recurring-ride editor: the addresses picked in the address search and their location ids.
 * Backed by Compose state, so the rows show a new pick at once.
 */
class RecurringRideDetailsState(
    originAddress: String,
    destinationAddress: String,
) {
    var originAddress by mutableStateOf(originAddress)
    var originLocationId by mutableStateOf<String?>(null)
    var destinationAddress by mutableStateOf(destinationAddress)
    var destinationLocationId by mutableStateOf<String?>(null)
}

/**
 * The editor's form: [initialArgument] (the optional initial-argument extra) prefills a new ride once;
 * [transportRide] is the ride's single choice, its classification (the only single-choice field of a recurring ride).
 */
internal class RecurringRideFormState(val initialArgument: RecurringRideArgument?) {
    val transportRide: List<TripClassification> = TripClassification.entries

    /** True once [initialArgument] went into the view model, so it is applied only once. */
    var isInitialArgumentApplied = false
}
