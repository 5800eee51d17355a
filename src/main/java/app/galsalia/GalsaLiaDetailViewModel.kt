package app.galsalia

import app.billing.result.CommunityConnectionsProvider
import galsalia.GalsaLiaComparisonKt
import app.ui.common2.AppUiUtils
import androidx.lifecycle.viewModelScope
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class GalsaLiaDetailViewModel(
    private val communityConnectionsProvider: CommunityConnectionsProvider,
    private val tracker: GalsaLiaComparisonKt,
) : BaseViewModel() {

    val mutableState = MutableStateFlow(
        GalsaLiaDetailViewState(
            showFluidGoLoadingAnimation = true,
            showRefreshIndicator = false,
            displayName = "",
            meteringPoint = null,
            supportedIntervals = listOf(),
            selectedInterval = null,
            selectedDate = null,
            formattedDateInterval = null,
            barChartData = null,
            galsaLiaComparisonBars = null,
        )
    )

    private val supportedIntervals: List<GalsaLiaDataInterval> =
        listOf(
            GalsaLiaDataInterval.YEAR,
            GalsaLiaDataInterval.MONTH,
            GalsaLiaDataInterval.WEEK,
            GalsaLiaDataInterval.DAY,
        )

    private var title: String? = null
    private var subtitle: String? = null

    private var loadJob: Job? = null

    val uiState: StateFlow<GalsaLiaDetailViewState> = mutableState.asStateFlow()

    fun setSelectedDate(selectedDate: OffsetDateTime) {
        // Without a selected interval the date cannot be formatted, so the call is dropped:
        // selectedDate stays unchanged and nothing reloads.
        val currentSelectedInterval = mutableState.value.selectedInterval ?: return

        // The refresh indicator, date and formatted range change in one update, before the reload
        // starts.
        mutableState.update { state ->
            state.copy(
                showRefreshIndicator = true,
                selectedDate = selectedDate,
                formattedDateInterval = AppUiUtils.formatInterval(
                    selectedDate,
                    currentSelectedInterval,
                ),
            )
        }

        reloadData()
    }

    fun reloadData() {
        // The earlier load is cancelled first, so only the newest request keeps running.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(block = DataLoadCoroutine(this))
    }
}
