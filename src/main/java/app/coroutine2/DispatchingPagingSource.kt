/*
 * Serves one of three paged lists from a single PagingSource, chosen by a mode that is fixed at
 * construction. Modes 0 and 1 read coupons or points transactions from a CommunityRepository for
 * an id string, and mode 2 reads ride-sharing offers for a TripTimeframe. The public constructors
 * store the provider and argument as Any, and load casts them back by mode, so the mode must match
 * the provider. A failed cast is caught like any other exception and returned as LoadResult.Error.
 * Keys are zero-based page indexes.
 */
package app.coroutine2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.billing.result.RideSharingProvider
import app.favorites.CommunityRepository
import app.msc.service.TripTimeframe
import app.ui.helpers.toPointsHistoryItems
import com.quavatra.biz.api.msc.model.RideSharingOffersResult
import io.sentry.config.D

class DispatchingPagingSource : PagingSource<Int, Any> {

    // 0: coupons, 1: points transactions, 2: ride-sharing offers
    private val mode: Int
    private val provider: Any
    private val argument: Any

    private constructor(mode: Int, provider: Any, argument: Any) {
        this.mode = mode
        this.provider = provider
        this.argument = argument
    }

    /**
     * The caller picks the mode here. Any value other than 0 or 1 sends load to the ride-sharing
     * branch.
     */
    constructor(
        communityConnectionsProvider: CommunityRepository,
        id: String,
        mode: Int
    ) : this(mode, communityConnectionsProvider, id)

    constructor(
        rideSharingProvider: RideSharingProvider,
        timeframeEnum: TripTimeframe
    ) : this(2, rideSharingProvider, timeframeEnum)

    /**
     * Returns prevKey + 1 when the closest page has one, otherwise nextKey - 1, otherwise null.
     * For example, prevKey 4 gives 5, and prevKey null with nextKey 1 gives 0.
     */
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
            val fetched: List<Any> = when (mode) {
                0 -> (provider as CommunityRepository)
                    .fetchCoupons(argument as String, page, pageSize)
                    ?: emptyList()
                // Points transactions are turned into history items before paging. A null fetch
                // becomes an empty page.
                1 -> (provider as CommunityRepository)
                    .fetchPointsTransactions(argument as String, page, pageSize)
                    ?.let { it.toPointsHistoryItems() }
                    ?: emptyList()
                else -> {
                    val result: RideSharingOffersResult? = (provider as RideSharingProvider).D(
                        argument as TripTimeframe, page, pageSize
                    )
                    // A null result or null offers list gives an empty page, which also ends
                    // paging because its size is below pageSize.
                    result?.offers ?: emptyList()
                }
            }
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
