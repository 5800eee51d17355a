/*
 * Pages spendings, logbook entries or bookings for Paging 3 through one class. Each internal
 * constructor fixes the kind and repository, and load fetches page-indexed slices of loadSize
 * items. Keys start at 0, prevKey is null on page 0 and nextKey is null after a short page. Any
 * exception becomes LoadResult.Error, and getRefreshKey restarts at the page nearest the anchor
 * position.
 */
package app.sync

import app.billing2.SpendingStatisticRepository
import app.booking9.BookingRepositoryImpl
import app.favorites.LogBookRepository
import androidx.paging.PagingSource
import androidx.paging.PagingState

class ListPagingSource<T : Any> private constructor(
    private val kind: Int,
    private val provider: Any,
) : PagingSource<Int, T>() {

    internal constructor(spendingProvider: SpendingStatisticRepository)
        : this(SPENDING_SOURCE, spendingProvider)

    internal constructor(logbookProvider: LogBookRepository)
        : this(LOGBOOK_SOURCE, logbookProvider)

    internal constructor(bookingProvider: BookingRepositoryImpl)
        : this(BOOKING_SOURCE, bookingProvider)

    /**
     * List<T> is erased, so this cast never fails here; a wrong T fails where elements are read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return when (kind) {
            SPENDING_SOURCE -> {
                // The first load has no key and starts at page 0.
                val page = params.key ?: 0
                try {
                    val items = (provider as SpendingStatisticRepository)
                        .fetchSpendings(page, params.loadSize)
                    // Example with loadSize 20: page 2 returning 20 items gives keys 1 and 3,
                    // while returning 7 gives nextKey null and ends the list.
                    LoadResult.Page(
                        data = items as List<T>,
                        prevKey = if (page == 0) null else page - 1,
                        nextKey = if (items.size < params.loadSize) null else page + 1,
                    )
                } catch (ex: Exception) {
                    LoadResult.Error(ex)
                }
            }
            // Same paging rules as spendings.
            LOGBOOK_SOURCE -> {
                try {
                    val page = params.key ?: 0
                    val items = (provider as LogBookRepository)
                        .fetchPropertyEntries(page, params.loadSize)
                    LoadResult.Page(
                        data = items as List<T>,
                        prevKey = if (page == 0) null else page - 1,
                        nextKey = if (items.size < params.loadSize) null else page + 1,
                    )
                } catch (ex: Exception) {
                    LoadResult.Error(ex)
                }
            }
            else -> {
                try {
                    val page = params.key ?: 0
                    val items = (provider as BookingRepositoryImpl)
                        .fetchBookingsPage(page, params.loadSize)
                    LoadResult.Page(
                        data = items as List<T>,
                        prevKey = if (page == 0) null else page - 1,
                        nextKey = if (items.size < params.loadSize) null else page + 1,
                    )
                } catch (ex: Exception) {
                    LoadResult.Error(ex)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return when (kind) {
            SPENDING_SOURCE -> {
                // Without an anchor the refresh key is null, which restarts from page 0. Example:
                // a nearest page with prevKey 4 gives 5, and the first page, with prevKey null and
                // nextKey 1, gives 0.
                val anchor = state.anchorPosition ?: return null
                state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) }
                    ?: state.closestPageToPosition(anchor)?.let { it.nextKey?.minus(1) }
            }
            else -> {
                // Same result as the spending branch; null only when the page or both its keys are
                // missing.
                val anchor = state.anchorPosition ?: return null
                val page = state.closestPageToPosition(anchor)
                val key = page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
                key
            }
        }
    }

    companion object {
        private const val SPENDING_SOURCE = 0
        private const val LOGBOOK_SOURCE = 1
        private const val BOOKING_SOURCE = 2
    }
}
