/*
 * Holds the points screen's state as pairs of a MutableStateFlow for writers and an asStateFlow
 * view for readers, plus the selected id. PointsScreenContent collects the read-only views, while
 * PointsIdCoroutine sets selectedId and launches the loading in this model's scope.
 */
package points.transactions

import androidx.paging.PagingData
import app.billing.result.CommunityConnectionsProvider
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PointsViewModel(
    @JvmField val communityConnectionsProvider: CommunityConnectionsProvider
) : BaseViewModel() {
    /**
     * Null until PointsIdCoroutine stores the id, just before it launches RefreshPointsCoroutine.
     */
    @JvmField var selectedId: String? = null
    @JvmField val pointsState: MutableStateFlow<Any?>
    @JvmField val points: StateFlow<Any?>
    @JvmField val transactionsState: MutableStateFlow<Any?>
    @JvmField val transactions: StateFlow<Any?>
    @JvmField val uiState: MutableStateFlow<Any?>
    @JvmField val uiStateFlow: StateFlow<Any?>
    @JvmField val loadingState: MutableStateFlow<Any?>
    @JvmField val loading: StateFlow<Any?>
    @JvmField val refreshingState: MutableStateFlow<Any?>
    @JvmField val refreshing: StateFlow<Any?>

    init {
        // Start values are points 0, transactions null, loading false and refreshing true, so the
        // screen first shows a refreshing state with no transactions.
        pointsState = MutableStateFlow(0)
        points = pointsState.asStateFlow()
        transactionsState = MutableStateFlow(null)
        transactions = transactionsState.asStateFlow()
        // Starts with empty paging data until the transactions are loaded.
        uiState = MutableStateFlow(PagingData.empty<Any>())
        uiStateFlow = uiState.asStateFlow()
        loadingState = MutableStateFlow(false)
        loading = loadingState.asStateFlow()
        refreshingState = MutableStateFlow(true)
        refreshing = refreshingState.asStateFlow()
    }
}
