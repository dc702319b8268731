/*
 * Loads one page per call through service.getCombines, mapping items to list items and the page
 * count to keys.
 */
package combinelist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.app.sefamerve.api.ServiceInterface
import combines.CombineListItem

/**
 * Pages of the outfit list (page_num from 1); an unsuccessful answer is a load error.
 */
class CombinesPagingSource(private val service: ServiceInterface) : PagingSource<Int, CombineListItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CombineListItem> {
        // A null key means the first load, so paging starts at 1.
        val page = params.key ?: 1
        return try {
            val response = service.getCombines(page)
            if (!response.isSuccess) {
                return LoadResult.Error(IllegalStateException(response.errors?.firstOrNull()?.error_message))
            }
            // With total_pages 3, page 1 gives prev null and next 2; page 3 gives next null,
            // ending the list.
            LoadResult.Page(
                response.items.map { CombineListItem(it) },
                if (page > 1) page - 1 else null,
                if (page < response.sub_pages.total_pages) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh start again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CombineListItem>): Int? = null
}
