/*
 * Fetches a journey by id in the view model's scope and builds its stop list on the default
 * dispatcher; a null id or a missing journey posts journeyNotFound instead. Either way, isLoading
 * is then posted false.
 */
package app.journey.stops

import androidx.lifecycle.viewModelScope
import com.quavatra.biz.api.msc.model.Journey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun JourneyDetailViewModel.runLoadJourney(journeyId: String?, wheelchairAccessible: Boolean) = viewModelScope.launch {
    val journey: Journey? = journeyId?.let { id ->
        journeyProvider.getJourney(id)
    }

    if (journey != null) {
        withContext(Dispatchers.Default) {
            buildStopList(journey, this@runLoadJourney, wheelchairAccessible)
        }
    } else {
        journeyNotFound.postValue(true)
    }

    isLoading.postValue(false)
}
