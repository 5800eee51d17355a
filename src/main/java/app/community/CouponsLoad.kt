package app.community

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.favorites.CommunityRepository
import com.quavatra.biz.api.msc.model.Coupon
import kotlinx.coroutines.launch

/**
 * Loads the coupons of the community [communityId] into [CouponsViewModel.coupons] (the loader the coupons screen
 * starts; the points screen loads its transactions the same way): [CouponsViewModel.currentId], then the coupons
 * paged 10 at a time from page 0 (GET communities/{id}/coupons).
 */
fun CouponsViewModel.loadCoupons(communityId: String) {
    currentId = communityId
    val repository = communityConnectionsProvider as CommunityRepository
    viewModelScope.launch {
        Pager(PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = PAGE_SIZE, initialLoadSize = PAGE_SIZE), 0) {
            CouponsSource(repository, communityId)
        }.flow.cachedIn(viewModelScope).collect {
            _coupons.value = it
        }
    }
}

private const val PAGE_SIZE = 10

/** The pages of the community's coupons; a page shorter than [PAGE_SIZE] is the last. */
private class CouponsSource(
    private val repository: CommunityRepository,
    private val communityId: String,
) : PagingSource<Int, Coupon>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Coupon> {
        val page = params.key ?: 0
        return try {
            val items = repository.fetchCoupons(communityId, page, PAGE_SIZE).orEmpty()
            LoadResult.Page(items, if (page == 0) null else page - 1, if (items.size < PAGE_SIZE) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Coupon>): Int? = null
}
