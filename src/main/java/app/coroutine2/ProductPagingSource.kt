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
        val pageIndex = params.key ?: 0
        val pageSize = params.loadSize

        return try {
            val response: ProductResult? = productProvider.searchProducts(
                categories, searchText, minPrice, sortField, maxPrice, onlyAvailable, pageIndex, pageSize
            )

            val data = response?.productList ?: emptyList()

            LoadResult.Page(
                data = data,
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = if (data.size < pageSize) null else pageIndex + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
