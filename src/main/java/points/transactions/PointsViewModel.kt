package points.transactions

import R2.W0_2
import R2.i0_2
import Uk.e0_2
import Uk.w0_2
import app.billing.result.CommunityConnectionsProvider
import ui.state.BaseViewModel
import app.repository.u_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Each field ending in State holds the writable value, and the field without that suffix wraps it
 * for readers.
 */
class PointsViewModel(
    @JvmField val communityConnectionsProvider: CommunityConnectionsProvider
) : BaseViewModel() {
    /**
     * This stays null until PointsIdCoroutine stores the selected id.
     */
    @JvmField var selectedId: String? = null
    @JvmField val pointsState: w0_2<Any?>
    @JvmField val points: e0_2
    @JvmField val transactionsState: w0_2<Any?>
    @JvmField val transactions: e0_2
    @JvmField val uiState: w0_2<Any?>
    @JvmField val uiStateFlow: e0_2
    @JvmField val loadingState: w0_2<Any?>
    @JvmField val loading: e0_2
    @JvmField val refreshingState: w0_2<Any?>
    @JvmField val refreshing: e0_2

    init {
        pointsState = MutableStateFlow(0)
        points = pointsState.asStateFlow()
        // This stays null until transactions are loaded.
        transactionsState = MutableStateFlow(null)
        transactions = transactionsState.asStateFlow()
        // Starts with empty paging data until the transactions are loaded.
        val emptySource = i0_2(u_2.a)
        val emptyFlow = flowOf(emptySource)
        val uiReceiver = W0_2.e
        val hintReceiver = W0_2.f
        val pageEvent = R2.a_2.d
        uiState = MutableStateFlow(W0_2(emptyFlow, uiReceiver, hintReceiver, pageEvent))
        uiStateFlow = uiState.asStateFlow()
        loadingState = MutableStateFlow(false)
        loading = loadingState.asStateFlow()
        // Refreshing starts as true while loading starts as false.
        refreshingState = MutableStateFlow(true)
        refreshing = refreshingState.asStateFlow()
    }
}
