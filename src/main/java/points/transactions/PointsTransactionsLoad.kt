package points.transactions

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.favorites.CommunityRepository
import com.quavatra.biz.api.msc.model.PointsTransaction
import kotlinx.coroutines.launch

/**
 * Loads the points screen of the community [id] into the view model (what the compiled screen's start effect and
 * refresh coroutine do): [PointsViewModel.selectedId], the points balance of the user's connection to it, and its points
 * transactions, paged 10 at a time from page 0 (GET communities/{id}/points), as paging data in uiState.
 */
fun PointsViewModel.loadPointsTransactions(id: String) {
    selectedId = id
    val repository = communityConnectionsProvider as CommunityRepository
    viewModelScope.launch {
        pointsState.value = communityConnectionsProvider.observeConnections(id)?.points?.balance ?: 0
    }
    viewModelScope.launch {
        Pager(PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = PAGE_SIZE, initialLoadSize = PAGE_SIZE), 0) {
            PointsTransactionsSource(repository, id)
        }.flow.cachedIn(viewModelScope).collect {
            uiState.value = it
            refreshingState.value = false
        }
    }
}

private const val PAGE_SIZE = 10

/** The pages of the community's points transactions; a page shorter than [PAGE_SIZE] is the last. */
private class PointsTransactionsSource(
    private val repository: CommunityRepository,
    private val communityId: String,
) : PagingSource<Int, PointsTransaction>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PointsTransaction> {
        val page = params.key ?: 0
        return try {
            val items = repository.fetchPointsTransactions(communityId, page, PAGE_SIZE).orEmpty()
            LoadResult.Page(items, if (page == 0) null else page - 1, if (items.size < PAGE_SIZE) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PointsTransaction>): Int? = null
}
