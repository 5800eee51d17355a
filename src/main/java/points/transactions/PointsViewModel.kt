package points.transactions

import R2.W0_2
import R2.i0_2
import Uk.e0_2
import Uk.w0_2
import app.billing.result.CommunityConnectionsProvider
import ui.state.BaseViewModel
import app.repository.u_2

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
    @JvmField val pointsState: w0_2
    @JvmField val points: e0_2
    @JvmField val transactionsState: w0_2
    @JvmField val transactions: e0_2
    @JvmField val uiState: w0_2
    @JvmField val uiStateFlow: e0_2
    @JvmField val loadingState: w0_2
    @JvmField val loading: e0_2
    @JvmField val refreshingState: w0_2
    @JvmField val refreshing: e0_2

    init {
        pointsState = Uk.o_2.c(0)
        points = e0_2(pointsState)
        // This stays null until transactions are loaded.
        transactionsState = Uk.o_2.c(null)
        transactions = e0_2(transactionsState)
        // Starts with empty paging data until the transactions are loaded.
        val emptySource = i0_2(u_2.a)
        val emptyFlow = Uk.l_2(emptySource, 1)
        val uiReceiver = W0_2.e
        val hintReceiver = W0_2.f
        val pageEvent = R2.a_2.d
        uiState = Uk.o_2.c(W0_2(emptyFlow, uiReceiver, hintReceiver, pageEvent))
        uiStateFlow = e0_2(uiState)
        loadingState = Uk.o_2.c(false)
        loading = e0_2(loadingState)
        // Refreshing starts as true while loading starts as false.
        refreshingState = Uk.o_2.c(true)
        refreshing = e0_2(refreshingState)
    }
}
