/*
 * Base for paged use cases: subclasses supply a paging source, and getPagingData wraps it in a
 * Pager with pages of ten, cached in the caller's scope.
 */
package com.gartara.android_core.usecases

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import paging.BasePagingSource

abstract class PagedUseCase<T : PagedUseCase.Params, R : Any> {
    protected abstract fun createPagingSource(params: T): BasePagingSource<R>

    interface Params

    private fun createPagingFlow(params: T, scope: CoroutineScope) =
        Pager(
            PagingConfig(
                pageSize = 10
            )
        ) {
            // Pager calls this factory for each new source, so it must return a fresh instance
            // every time.
            createPagingSource(params)
        }
            .flow
            .cachedIn(scope)

    /**
     * Each call builds a separate Pager and cache.
     */
    fun getPagingData(params: T, scope: CoroutineScope): Flow<PagingData<R>> {
        return createPagingFlow(params, scope)
    }
}
