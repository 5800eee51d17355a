/*
 * Joins the last known device location with the latest compass heading into one state flow. Two
 * coroutines started at creation feed updateState, one once with a location and one with each
 * rotation update.
 */
package app.rotation

import androidx.lifecycle.viewModelScope
import app.compass.CompassUpdate
import app.favorites.LocationProvider
import app.favorites.RequestChannelHolder
import app.model.DeviceLocation
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RotationViewModel(
    internal val rotationProvider: RequestChannelHolder,
    internal val deviceLocationProvider: LocationProvider
) : BaseViewModel() {

    private var location: DeviceLocation? = null
    private var heading: Int? = null
    private val rotationState = MutableStateFlow<CompassUpdate?>(null)
    val rotationFlow = rotationState

    init {
        viewModelScope.launch {
            ObserveDeviceLocation(this@RotationViewModel).invoke()
        }
        viewModelScope.launch {
            ObserveRotation(this@RotationViewModel).invoke()
        }
    }

    /**
     * Null arguments keep the stored values, so a heading is never reset to null. State is
     * published only once a location is known: heading 90 arriving first is just stored, and a
     * later location emits that location with 90.
     */
    fun updateState(location: DeviceLocation? = null, heading: Int? = null) {
        heading?.let { this.heading = it }
        location?.let { this.location = it }
        val deviceLocation = this.location
        if (deviceLocation != null) {
            val newState = CompassUpdate(deviceLocation, this.heading)
            rotationState.value = newState
        }
    }
}
