/*
 * Lets a caller ask whether more items remain and request the next batch.
 */
package app.home2

interface Paginator {
    fun hasMore(): Boolean
    fun loadMore()
}
