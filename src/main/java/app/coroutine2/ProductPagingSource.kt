/*
 * Pages product search results using item offsets as keys, while the service takes page indexes.
 * load turns the key into a page-aligned first item, fetches that page with the filters given at
 * construction, and returns the neighbouring keys as item offsets.
 */
package app.coroutine2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.favorites.ProductService
import com.quavatra.biz.api.msc.model.ProductResult

class ProductPagingSource(
    private val productProvider: ProductService,
    private val searchText: String?,
    private val sortField: String?,
    private val minPrice: Double?,
    private val maxPrice: Double?,
    private val categories: List<String>?,
    private val onlyAvailable: Boolean
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val offset = params.key ?: 0
        val pageSize = params.loadSize
        // A prepend key is the first item of the page already loaded, so the wanted page starts
        // pageSize items earlier. For example, key 40 with size 20 gives start 20, pageIndex 1 and
        // firstItem 20.
        val start = if (params is LoadParams.Prepend) offset - pageSize else offset
        val pageIndex = start / pageSize
        val firstItem = pageIndex * pageSize

        return try {
            val response: ProductResult? = productProvider.searchProducts(
                categories, searchText, minPrice, sortField, maxPrice, onlyAvailable, pageIndex, pageSize
            )

            val data = response?.productList ?: emptyList()

            LoadResult.Page(
                data = data,
                prevKey = if (firstItem == 0) null else firstItem,
                nextKey = if (data.size < pageSize) null else firstItem + data.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
