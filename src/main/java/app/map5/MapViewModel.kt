/*
 * Holds the map screen's repositories and the `LiveData` streams that its loaders publish into.
 * Work is launched in `viewModelScope`. `setLocation` runs a `PinsCoordinator` and keeps its job
 * so that the next call can cancel it. `loadFootpath` runs a `TripPolylineLoader`.
 * `loadOperatingArea`, also started from `init`, runs an `OperatingAreaFilter` only when the
 * flavor enables operating areas. Each of these helpers receives the view model itself, so they
 * read its providers and write its fields.
 */
package app.map5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.result.BookingProvider
import app.cache.IconCache
import app.favorites.TspAreaRepository
import app.favorites.TspRepository
import app.map.MapMarker
import app.map.MapMarkerData
import app.map.pins.PinRepository
import app.model.SearchArea
import app.weather.WeatherInfo
import ui.state.BaseViewModel
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.Tsp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MapViewModel(
        val locationProvider: PinRepository,
        val tspProvider: TspRepository,
        val settingProvider: TspAreaRepository,
        val markerCreator: MarkerFactory,
        val bookingProvider: BookingProvider,
        val bitmapProvider: IconCache,
):BaseViewModel() {
    /**
     * Only one location load is live at a time, because `setLocation` cancels this job before
     * replacing it.
     */
    private var locationJob: Job? = null
    private var operatingAreaJob: Job? = null

    internal var selectedLocation: SearchArea? = null
    internal var initialized = true
    val locationLiveData = MutableLiveData<WeatherInfo?>()
    val operatingAreaLiveData = MutableLiveData<MapMarkerOperations>()
    /**
     * It starts as a pair of nulls, so observers receive a value as soon as they subscribe.
     */
    val routeLiveData = MutableLiveData<Pair<Any?, Any?>>(null to null)
    val stopMarkersLiveData = MutableLiveData<Pair<com.google.android.gms.maps.model.LatLng, Int>>()
    val legsLiveData = MutableLiveData<List<com.google.android.gms.maps.model.LatLng>?>()
    val tspLiveData = MutableLiveData<List<Tsp>>()
    val pointsLiveData = MutableLiveData<List<MapMarkerData>>()

    var tspIds: Set<MapMarkerData> = setOf()
    var operatingAreaState: MapConfig? = null

    /**
     * `operatingAreaState` is still null at this point, so the first operating area load is
     * started with a null screen.
     */
    init {
        viewModelScope.launch { loadOperatingArea() }
    }

    // Markers only in the new set are kept as they are; markers only in the old set get their icons loaded.
    suspend fun splitTspIds(oldSet: Set<MapMarkerData>, newSet: Set<MapMarkerData>): MapMarkerOperations {
        // For example, old {A, B} and new {B, C} give C as the first part and a one-item list
        // holding `loadIcon(A)` as the second; B appears in neither.
        return MapMarkerOperations(
                newSet - oldSet,
                (oldSet - newSet).map { MapMarker.loadIcon(it) }
                )
    }

    fun setLocation(location: SearchArea?) {
        // A null location is ignored, and the previous selection and its running job stay as they
        // are.
        location ?: return
        selectedLocation = location
        // Clearing the value first lets observers see null until the new coordinator publishes.
        locationLiveData.value = null
        locationJob?.cancel()
        // The coordinator is invoked with the launched coroutine's scope, so work it starts there
        // is cancelled along with `locationJob`.
        locationJob = viewModelScope.launch { PinsCoordinator(this@MapViewModel, location)(this) }
    }

    /** Draws the walking path from [from] to [to] (GET footpath) as the map's route (legsLiveData). */
    fun loadFootpath(from: app.geo.GeoPoint, to: app.geo.GeoPoint, trackClick: Boolean) {
        // Earlier footpath loads are not cancelled, so overlapping calls can each finish and
        // publish.
        viewModelScope.launch { TripPolylineLoader(this@MapViewModel, from, to, trackClick).loadTrip() }
    }

    fun loadOperatingArea() {
        // When the flavor flag is off, nothing is launched and the operating area streams keep
        // their current values.
        if (FlavorConfig.get().nearby.enableOperatingArea) {
            val screen: BaseParcelable? = operatingAreaState?.screen
            viewModelScope.launch { OperatingAreaFilter(this@MapViewModel, screen)() }
        }
    }
}
