package app.route

import app.model.DeviceLocation
import app.registry.ComposeHelpers
import com.quavatra.biz.api.msc.model.LocationBase

/**
 * Shows the details of an address location.
 */
internal data class AddressLocation(
   val isFavorite: Boolean,
    val locationBase: LocationBase,
    val deviceLocation: DeviceLocation?,
    val isFavoriteVisible: Boolean,
) : ComposeHelpers()
