/*
 * Page of items with page metadata and optional hit counts.
 */
package com.gartara.domain.entity.base

class PaginationObject<T>(
    val list: List<T>,
    val meta: Meta,
    val hitsMeta: HitsMeta? = null,
) {

    data class HitsMeta(
        val total: Int,
        val namOfHitsReceived: Int,
        val totalHitReceivedSoFar: Int
    ) {

        /**
         * Exact-sum check: with total 50, 40 so far and 10 received, this is the last page, but an
         * overshoot to 55 is not.
         */
        val isLastPage = totalHitReceivedSoFar + namOfHitsReceived == total

    }

    class Meta(
        val currentPage: Int,
        val lastPage: Int,
        private val total: Int
    )
}
