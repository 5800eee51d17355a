package app.tsp.viewmodel

import app.favorites.TspRepository
import app.ui.event.TspDetails
import com.quavatra.biz.api.msc.model.Tsp
import ui.state.BaseViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TspViewModel(val tspProvider: TspRepository) : BaseViewModel() {

    val services = MutableLiveData<Any>()

    /**
     * The mutable states are public. flagFlow and readyFlow are read-only views of them.
     */
    val flagState = MutableStateFlow( false)
    val flagFlow = flagState.asStateFlow()

    /**
     * Starts true, while flagState starts false.
     */
    val readyState = MutableStateFlow<Boolean>(true)
    val readyFlow = readyState.asStateFlow()

    /**
     * Opens the details of the provider picked in the services list.
     */
    fun navigateToTripServiceProvider(tsp: Tsp) {
        postNavigation(TspDetails(tsp))
    }

    // The services list's load: each list of providers the repository holds becomes [services] (TspStateCollector).
    init {
        viewModelScope.launch { TspStateCollector(this@TspViewModel).collectState() }
    }
}
