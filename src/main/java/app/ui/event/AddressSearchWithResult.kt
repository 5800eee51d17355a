/*
 * UI event pairing a nullable result launcher with optional search settings; favorites show unless
 * showFavorites is passed as false.
 */
package app.ui.event

import androidx.activity.result.ActivityResultLauncher
import app.geo.Endpoint

data class AddressSearchWithResult(
    val initialSearchTerm: String? = null,
    val launcher: ActivityResultLauncher<*>?,
    val searchType: Endpoint? = null,
    val showFavorites: Boolean = true
) : UiEvent()
