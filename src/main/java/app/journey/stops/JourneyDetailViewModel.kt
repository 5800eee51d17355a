/*
 * Holds the journey detail screen's state as LiveData fields that the loading code posts to and
 * the activity and map observe. loadJourney marks loading before launching the load, whose
 * coroutine clears the flag at its end, and refreshJob holds the latest load so a refresh can
 * cancel it.
 */
package app.journey.stops

import androidx.lifecycle.MutableLiveData
import app.route2.RouteSearchParams
import kotlinx.coroutines.Job
import ui.state.BaseViewModel
import app.map5.TripMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.quavatra.biz.api.msc.model.Situation

class JourneyDetailViewModel(
    val journeyProvider: RouteSearchParams
) : BaseViewModel() {
    var refreshJob: Job? = null

    val isLoading = MutableLiveData<Boolean?>()
    val stopDetailData = MutableLiveData(StopDetailUIData(null, "", false))
    val journeyNotFound = MutableLiveData<Boolean?>()
    val stops = MutableLiveData<List<Any>>(emptyList())
    val stopItems = MutableLiveData<List<Any>>()
    val scrollPosition = MutableLiveData<Int?>()

    fun loadJourney(journeyId: String?, wheelchairAccessible: Boolean): Job {
        isLoading.postValue(true)
        return runLoadJourney(journeyId, wheelchairAccessible)
    }

    /**
     * Shows the journey on [map] once its map is ready: the journey's situations that have a place ([stops], as
     * JourneyStatesCoroutine posts them) as markers, the camera on the first of them.
     */
    fun showJourney(map: TripMapFragment) {
        // Markers and cameraPlaced are captured by the observer, so they live across emissions:
        // each new stops list removes the previous markers, and the camera moves only once, to the
        // first located situation of the first list that has one.
        val markers = mutableListOf<Marker>()
        var cameraPlaced = false
        stops.observe(map) { items ->
            markers.forEach { it.remove() }
            markers.clear()
            items.filterIsInstance<Situation>().mapNotNull { situation ->
                situation.coordinate?.let { LatLng(it.latitude, it.longitude) to (situation.summary ?: situation.text) }
            }.forEachIndexed { index, (position, title) ->
                map.map?.addMarker(MarkerOptions().position(position).title(title))?.let { markers.add(it) }
                if (index == 0 && !cameraPlaced) {
                    map.moveCamera(position, null)
                    cameraPlaced = true
                }
            }
        }
    }
}
