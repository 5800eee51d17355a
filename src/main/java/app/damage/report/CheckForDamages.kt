/*
 * State for one step of the damage check: the index of the image shown, the vehicle's images and
 * the parts reported as damaged.
 */
package app.damage.report

import com.quavatra.biz.api.msc.model.GreenwheelsDamagedPart
import com.quavatra.biz.api.msc.model.GreenwheelsVehicleImage
import com.quavatra.biz.api.msc.model.GreenwheelsVehiclePart

internal data class CheckForDamages(
    val currentViewIndex: Int = 0,
    val vehicleImages: List<GreenwheelsVehicleImage>,
    val damagedParts: List<GreenwheelsDamagedPart>?,
) : DamageState() {

    fun getVisibleDamagedParts(): List<GreenwheelsVehiclePart> {
        // When there are no damaged parts the id list is empty, so no part matches and the result
        // is empty.
        val damagedPartIds = damagedParts?.map { it.partId } ?: emptyList()
        return vehicleImages[currentViewIndex].parts?.filter { damagedPartIds.contains(it.identifier) } ?: emptyList()
    }
}
