/*
 * Renders the create-ride buttons inside AppTheme(false) and routes each button to the given
 * activity: the recurring and one-time ride clicks go to its handlers, and close goes to finish.
 */
package ridetype

import androidx.compose.runtime.Composable
import app.compose.util.AppTheme
import app.ui10.CreateRideButtons
import com.quavatra.android.fluidhub.ui.feature.ridesharing.select_ride_type.SelectRideTypeToCreateActivity

@Composable
fun SelectRideTypeContent(activity: SelectRideTypeToCreateActivity) {
    AppTheme(false) {
        CreateRideButtons(
            createRecurringRidOnClickListener = activity::onCreateRecurringRideClick,
            createOneTimeRideOnClickListener = activity::onCreateRideClick,
            closeOnClickListener = activity::finish
        )
    }
}
