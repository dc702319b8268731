package productlist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.ProductsResponse
import productadapter.ProductListItem

/**
 * Pages of the product list for one request (page_num from 1): a title row above the first
 * page's products, then a row per product or banner. The first page's answer goes to onFirstPage
 * (its filters and sort); an unsuccessful answer (status 9: login needed) is a load error.
 */
class ProductsPagingSource(
    private val service: ServiceInterface,
    private val requestParams: HashMap<String, String>,
    private val onFirstPage: (ProductsResponse) -> Unit
) : PagingSource<Int, ProductListItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductListItem> {
        val page = params.key ?: 1
        return try {
            val response = service.getProducts(requestParams, page)
            if (!response.isSuccess) {
                return LoadResult.Error(IllegalStateException(response.errors?.firstOrNull()?.error_message))
            }
            if (page == 1) onFirstPage(response)
            val rows = response.items.map { ProductListItem(if (it.banner != null) 2 else 1, it) }
            // The title row comes only with products, so an empty answer leaves the list empty.
            val items = if (page == 1 && rows.isNotEmpty()) listOf(ProductListItem(0, null, response.title)) + rows else rows
            LoadResult.Page(
                items,
                if (page > 1) page - 1 else null,
                if (page < response.sub_pages.total_pages) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ProductListItem>): Int? = null
}
