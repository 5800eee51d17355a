package app.journey.stops

import androidx.lifecycle.MutableLiveData
import app.route2.RouteSearchParams
import kotlinx.coroutines.Job
import ui.state.BaseViewModel

class JourneyDetailViewModel(
    val journeyProvider: RouteSearchParams
) : BaseViewModel() {
    var refreshJob: Job? = null

    val isLoading = MutableLiveData<Boolean?>()
    /**
     * Starts with no icon, an empty destination and not accessible until the handler posts real
     * data.
     */
    val stopDetailData = MutableLiveData(StopDetailUIData(null, "", false))
    val journeyNotFound = MutableLiveData<Boolean?>()
    val stops = MutableLiveData<List<Any>>(emptyList())
    val stopItems = MutableLiveData<List<Any>>()
    val scrollPosition = MutableLiveData<Int?>()

    /**
     * Loading is set before the launch; the returned job lets a later refresh cancel it.
     */
    fun loadJourney(journeyId: String?, wheelchairAccessible: Boolean): Job {
        isLoading.postValue(true)
        return runLoadJourney(journeyId, wheelchairAccessible)
    }
}
