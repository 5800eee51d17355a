/*
 * Immutable screen state; every field has a default, so AddressLocationViewState() is a
 * non-loading, non-favorite start.
 */
package app.route

import app.model.DeviceLocation
import app.ui.model.ResultOrError

data class AddressLocationViewState(
    val isFavoriteButtonVisible:Boolean = false,
   val isFavorite: Boolean = false,
    val isLoading: Boolean = false,
    val geocodeCall: ResultOrError? = null,
    val deviceLocation: DeviceLocation? = null,
    val isInvalidCoordinate: Boolean = false,
)
