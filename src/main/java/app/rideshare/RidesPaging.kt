package app.rideshare

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.billing.result.RideSharingProvider
import app.msc.service.TripTimeframe
import io.sentry.config.D
import kotlinx.coroutines.flow.Flow

/**
 * The driver's ride offers of [timeframe] (GET driver/offers), page by page from page 0: the list behind the
 * ride-sharing tabs. The paging source is the ride-offer mode of the merged paging source
 * (app.coroutine2.DispatchingPagingSource), written here in source form; the page size is the one the app's other
 * ride-sharing offer list pages with.
 */
fun RideSharingProvider.getRidesPagingFlow(timeframe: TripTimeframe): Flow<PagingData<Any>> {
    val provider = this
    return Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) {
        object : PagingSource<Int, Any>() {
            override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
                val anchor = state.anchorPosition ?: return null
                val page = state.closestPageToPosition(anchor)
                val prev = page?.prevKey
                if (page != null && prev != null) return prev + 1
                val next = page?.nextKey ?: return null
                return next - 1
            }

            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
                val page = params.key ?: 0
                val pageSize = params.loadSize
                return try {
                    val fetched: List<Any> = provider.D(timeframe, page, pageSize)?.offers ?: emptyList()
                    // A short page is the last one.
                    LoadResult.Page(
                        data = fetched,
                        prevKey = if (page == 0) null else page - 1,
                        nextKey = if (fetched.size < pageSize) null else page + 1
                    )
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }
            }
        }
    }.flow
}
