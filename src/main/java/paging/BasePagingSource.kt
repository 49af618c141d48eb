/*
 * Loads numbered pages through the subclass's loadItems and reports to the paging library when to
 * stop. Keys start at 1, and an item offset is derived from each key.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

abstract class BasePagingSource<T : Any>(
    private val itemsPerPage: Int = 10,
) : PagingSource<Int, T>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val currentPage = params.key ?: 1
        // With itemsPerPage 10, page 3 gives offset 20, and page 1 gives offset 0.
        val offset = if (currentPage == 1) 0 else (currentPage - 1) * itemsPerPage
        return try {
            val responseData = loadItems(currentPage, offset)
            // A short page ends paging. For example, 7 items with a page size of 10 gives a null
            // next key. A full last page leads to one more load that comes back empty.
            val nextKey = if (responseData.size < itemsPerPage) null else currentPage + 1
            LoadResult.Page(
                data = responseData,
                prevKey = null,
                nextKey = nextKey,
            )
        } catch (e: Throwable) {
            // Any failure from loadItems becomes an error result instead of propagating.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Pages from load never set prevKey, so the refresh key normally comes from nextKey
            // minus 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    abstract suspend fun loadItems(pageNumber: Int, fromIndex: Int): List<T>
}
