/*
 * Loads locks page by page through the LockApiContext's errorHandler, with zero-based page indexes
 * as keys. A null fetch becomes an empty page, and a page shorter than loadSize ends paging. A
 * thrown exception is returned as LoadResult.Error.
 */
package app.coroutine2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.favorites.LockApiContext

class AccessPagingSource(
    private val accessProvider: LockApiContext,
    private val query: String?,
    private val sortOrder: String?,
    private val filters: List<Filter>?
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Takes the anchor page's prevKey plus one, or its nextKey minus one when there is no
            // prevKey. For example, prevKey 2 gives 3, and a first page with nextKey 1 gives 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val pageIndex = params.key ?: 0

        return try {
            val fetchedData = accessProvider.errorHandler.fetchLocks(
                accessProvider, query, sortOrder, filters, pageIndex, params.loadSize
            ) ?: emptyList()

            LoadResult.Page(
                data = fetchedData,
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = if (fetchedData.size < params.loadSize) null else pageIndex + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
