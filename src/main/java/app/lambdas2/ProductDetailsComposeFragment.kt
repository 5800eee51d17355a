/*
 * Builds the product details sheet in Compose from the uiState of the ParkingSelectionViewModel
 * shared with the activity. The view is a ComposeView whose composition lives until the view
 * tree's lifecycle is destroyed. DetailsContent draws nothing until the state is non-null. It then
 * shows the description, an optional vehicle price and, for parking, the garage and the plate
 * entry. Tapping continue or a door calls startParking with the selected product, the trimmed
 * plate and the door id.
 */
package app.lambdas2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.quavatra.android.fluidhub.R

/**
 * The product details' sheet content (ProductDetailsActivity's compose fragment; its host binds the title, progress
 * and go button): the product's description, and for a parking product its garage, the licence plate to enter and
 * the entry doors, each of which starts the parking for that plate (ParkingSelectionViewModel.startParking), whose
 * product the go button then books.
 */
class ProductDetailsComposeFragment : Fragment() {

    /**
     * Obtained through activityViewModels, so the fragment sees the same selected product and
     * state that the activity loads.
     */
    val viewModel: ParkingSelectionViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it
            // doesn't outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DetailsContent() }
        }

    @Composable
    fun DetailsContent() {
        val state by viewModel.uiState.observeAsState()
        // Nothing is drawn while no state has been posted yet.
        val details = state ?: return
        var plate by remember { mutableStateOf("") }
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            details.productSection.description?.let { Text(it) }
            // The price shows only when the vehicle section is marked visible.
            details.vehicleSection.price?.takeIf { details.vehicleSection.showVehicleSection }?.let { Text(it) }
            details.parkingSection?.let { parking ->
                parking.title?.let { Text(it) }
                parking.address?.let { Text(it) }
                val chosen = parking.licensePlate
                if (chosen != null) {
                    Text(chosen)
                } else {
                    OutlinedTextField(plate, { plate = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.addNumberPlate)) })
                    // A blank plate is sent as null: for example "  " trims to "" and becomes
                    // null.
                    val start = { doorId: String? -> viewModel.startParking(viewModel.selectedProduct, plate.trim().ifEmpty { null }, doorId) }
                    // With no doors, a single continue button starts parking without a door id.
                    if (parking.doors.isEmpty()) {
                        Button({ start(null) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_continue)) }
                    }
                    parking.doors.forEach { door ->
                        Button({ start(door.doorId) }, Modifier.fillMaxWidth()) { Text(door.text) }
                    }
                }
            }
        }
    }
}
