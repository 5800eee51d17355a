package app.startup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.rideshare.RefreshAndDismissAction
import app.weather.values.ConfirmRideAction
import app.weather.values.RideSharingAction
import app.weather.values.confirmedState
import app.weather.values.failedState
import com.google.android.gms.maps.model.LatLng
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.AvailabilityProbability
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Parking

/**
 * Base of the map's marker descriptors (app.map: location, situation): what a marker stands for, handed back on a
 * click. Also holds the coordinate conversion the marker code calls, the parking availability dot of the waypoint item,
 * and the ride offers' page that declines a passenger's request.
 */
abstract class ScreenComposables {
    companion object {
        /** The API's coordinate as a Maps LatLng. */
        @JvmStatic
        fun coordinateToLatLng(coordinate: NormalizedWgs84Coordinate): LatLng = LatLng(coordinate.latitude, coordinate.longitude)

        /**
         * The parking's availability indicator (ParkingIndicatorImageView, the waypoint item's binding): a solid dot in
         * the colour the location's top bar gives each availability probability, or none without one.
         */
        @JvmStatic
        fun availabilityIconRes(parking: Parking?): Int? = when (parking?.availabilityProbability) {
            AvailabilityProbability.LOW -> R.color.negative
            AvailabilityProbability.MEDIUM -> R.color.status_warning
            AvailabilityProbability.HIGH -> R.color.availability_high
            null -> null
        }

        /**
         * Declining a passenger's request ([app.weather.values.RideSharingContent]): the question for the request asked
         * about with its decline button ([onDecline]), then the outcome; closing ([action]) reloads the offers and goes
         * back.
         */
        @Composable
        fun ViewStateContent(modifier: Modifier, state: RideSharingAction, action: RefreshAndDismissAction, onDecline: () -> Unit) {
            Column(modifier.padding(16.dp)) {
                when (state) {
                    is ConfirmRideAction -> {
                        Text(stringResource(R.string.decline_request_question, state.passengerName))
                        Button(onClick = onDecline) { Text(stringResource(R.string.action_decline)) }
                    }
                    confirmedState -> Text(stringResource(R.string.ride_status_sharing_declined))
                    failedState -> Text(stringResource(R.string.error_dialog_generic))
                    else -> CircularProgressIndicator()
                }
                TextButton(onClick = action) { Text(stringResource(R.string.action_close)) }
            }
        }
    }
}
