/*
 * Routes two kinds of callback into the map view model. In mode 0 it turns a search screen result
 * into a request to open the picked location. In any other mode it fills a map options builder,
 * setting the location and traffic layers from the location provider and a stored preference.
 */
package app.favorites.map

import androidx.activity.result.ActivityResult
import app.geo.AutoCompleteSearchResult
import app.geo.LocationDetailMetadata
import app.geo.LocationDetailRequest
import app.mapfilters.LayerFilter
import app.maplayers.LayerKey
import app.mapoptions.MapOptionsBuilder

internal class MapCallbacks(
    private val viewModel: MapViewModel,
    private val mode: Int
) : (Any?) -> Unit {
    // Mode 0 handles the search screen result, any other mode configures the map layers.
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> onSearchResult(value as ActivityResult)
            else -> applyMapLayers(value as MapOptionsBuilder)
        }
    }

    fun onSearchResult(result: ActivityResult) {
        val resultIntent = result.data
        // A result code of -1 is Activity.RESULT_OK, so a cancelled search, or one that returns no
        // intent or no parcelled result, changes nothing.
        if (result.resultCode == -1 && resultIntent != null) {
            val searchResult =
                resultIntent.getParcelableExtra<AutoCompleteSearchResult>("extra_auto_complete_search_result")
            if (searchResult != null) {
                val locationIdentifier = searchResult.locationIdentifier
                // A result without a location identifier still calls openSelectedItem, but passes
                // a null request. The metadata carries only the name, tsp id and location group
                // id, and leaves its other slots null.
                val locationDetailRequest = if (locationIdentifier == null) null else LocationDetailRequest(
                    locationIdentifier,
                    searchResult.searchSessionId,
                    LocationDetailMetadata(
                        searchResult.name,
                        null,
                        null,
                        searchResult.tspId,
                        searchResult.locationGroupId,
                        null,
                        null
                    )
                )
                this.viewModel.openSelectedItem(locationDetailRequest, null)
            }
        }
    }

    private fun applyMapLayers(options: MapOptionsBuilder) {
        val baseLayer = LayerKey(20, MapLayerGroup.BASE, BaseLayerType.DEFAULT)
        val locationLayer = com.google.firebase.components.i.p(
            baseLayer,
            LayerFilter(20, MapLayerGroup.LOCATION, OverlayType.LOCATION)
        )
        // The location layer is enabled only while the location provider reports a location as
        // available.
        options.set(locationLayer, viewModel.locationProvider.isLocationAvailable())
        // The traffic layer follows the stored preference, so it stays off if the key was never
        // written.
        options.set(
            com.google.firebase.components.i.p(baseLayer, LayerFilter(20, MapLayerGroup.TRAFFIC, OverlayType.TRAFFIC)),
            viewModel.mapSettings.preferences.getBoolean("map_traffic_layer_enabled", false)
        )
    }
}
