/*
 * Composable lambda object that shows a vehicle image map on which parts can be selected. Type 0
 * draws it in a padded, centred column with a hint text below. Any other type draws a rounded
 * styled box and passes a new instance with type 0 as its content, so the wrapped form nests
 * exactly one level deep.
 */
package vehicle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.detail.ActionDispatcher
import app.ui.boxes.styledLabelBox
import app.ui.hints.showHintTextFieldDefaults
import app.ui.map.renderMap
import com.quavatra.biz.api.msc.model.GreenwheelsVehicleImage
import com.quavatra.biz.api.msc.model.GreenwheelsVehiclePart

class VehicleImageContentLambda(
    private val vehicleImage: GreenwheelsVehicleImage,
    private val filteredParts: List<GreenwheelsVehiclePart>,
    private val onPartSelected: ActionDispatcher,
    private val type: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (type) {
            // Padding comes after fillMaxWidth, so 8dp is inset inside the full width on every
            // side, and the map and hint are spaced 8dp apart.
            0 -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null parts list on the image is passed as an empty list, so renderMap always
                // receives a list, with filteredParts supplied as the selected parts.
                renderMap(
                    imageUrl = vehicleImage.imageUrl,
                    selectedParts = filteredParts,
                    originalParts = vehicleImage.parts ?: emptyList(),
                    onPartSelected = onPartSelected
                )
                showHintTextFieldDefaults(
                    hint = stringResource(2131886709)
                )

            }
            else -> styledLabelBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                shape = RoundedCornerShape(12.dp),
                content = VehicleImageContentLambda(vehicleImage, filteredParts, onPartSelected, 0)
            )
        }
    }
}
