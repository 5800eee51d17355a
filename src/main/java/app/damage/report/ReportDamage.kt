/*
 * Report step for one vehicle image, holding its damaged parts, optional ids and an optional user
 * photo that starts as null.
 */
package app.damage.report

import app.damage.report.DamagePhoto as LoadedProductListState
import com.quavatra.biz.api.msc.model.GreenwheelsVehicleImage
import com.quavatra.biz.api.msc.model.GreenwheelsVehiclePart

internal data class ReportDamage(
    val vehicleImage: GreenwheelsVehicleImage,
    val damagedVehicleParts: List<GreenwheelsVehiclePart>,
    val tspId: String?,
    val userProvidedImage: LoadedProductListState? = null,
    val bookingId: String?,
) : DamageState()
