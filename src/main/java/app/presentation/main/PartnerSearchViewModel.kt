/*
 * Pages through partner search results for a text query near the device location and publishes
 * each page through the base class's mutablePage. The location is fetched once, cached and reused
 * by later searches. offset counts the partners received since the last reset, and it is sent as
 * the start of each request. postBoolean marks the start and end of each request with an id
 * derived from offset. Location failures go to handleFailure and search failures go to
 * postFailure, each with a block that repeats the call.
 */
package app.presentation.main

import app.dispatch.BasePaginatedViewModel
import app.withdraw.mapper.PartnerMapper
import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.withdraw.Partner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import partner.PartnerUi
import usecase.LocationUseCase
import withdrawal.AgentSearchParams
import withdrawal.SearchAgentsUseCase

class PartnerSearchViewModel(
    private val getLocationRefreshesUseCase: LocationUseCase,
    private val getPartnersByTextUseCase: SearchAgentsUseCase,
) : BasePaginatedViewModel<PartnerUi>() {

    /**
     * This is advanced in toPaginationObject by each batch's size and cleared by reset or
     * resetPagination.
     */
    private var offset = 0
    /**
     * Once set, this is never cleared, so every later search skips the location lookup.
     */
    private var location: SbLocation? = null
    /**
     * Carries the id from onSearchStarted to onSearchFinished, because offset may change in
     * between.
     */
    private var searchActionId = 0

    private fun searchPartners(
        location: SbLocation,
        query: String,
        reset: Boolean
    ) {
        // Clearing this before the params are built makes a reset search ask for results from 0.
        if (reset) {
            offset = 0
        }
        getPartnersByTextUseCase
            .execute(
                AgentSearchParams(
                    location.latitude,
                    location.longitude,
                    offset,
                    query
                )
            )
            .map(::toPaginationObject)
            .doOnSubscribe {
                onSearchStarted(it)
            }
            .doAfterTerminate {
                onSearchFinished()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onSearchSuccess(reset, it) },
                { onSearchError(query, reset, location, it) }
            )
            .addTo(disposables)
    }

    /**
     * Converts each Partner through a new PartnerMapper. Meta is all zeros, and paging state
     * travels only in hitsMeta.
     */
    private fun toPaginationObject(hitsObject: HitsObject<Partner>): PaginationObject<PartnerUi> {
        val items = hitsObject.list.map {
            PartnerMapper().toDto(
                    partner = it,
            )
        }
        // Records the offset the batch was requested with, because offset is advanced only after
        // this.
        val hits = PaginationObject.HitsMeta(
                total = hitsObject.total,
                namOfHitsReceived = hitsObject.list.size,
                totalHitReceivedSoFar = offset,
        )
        val meta = PaginationObject.Meta(0, 0, 0)
        val paginationObject = PaginationObject(
                list = items,
                meta = meta,
                hitsMeta = hits,
        )
        // Runs in map, before success is delivered. onSearchFinished reuses the action id taken
        // at start.
        offset += hitsObject.list.size
        return paginationObject
    }

    private fun onSearchStarted(disposable: Disposable) {
        // With offset 20 the id is 21, and a first page always uses id 1.
        searchActionId = offset + 1
        postBoolean(
                success = true,
                actionId = searchActionId,
        )
    }

    private fun onSearchFinished() {
        postBoolean(
                success = false,
                actionId = searchActionId,
        )
    }

    private fun onSearchSuccess(
        reset: Boolean,
        result: PaginationObject<PartnerUi>
    ) {
        // A null hitsMeta would drop the page, but toPaginationObject always sets it. The triple
        // carries the page, whether it is the last page, and whether this search was a reset.
        result
            .hitsMeta
            ?.let { hitsMeta ->
                val pageResult = Triple(
                    result,
                    hitsMeta.isLastPage,
                    reset,
                )
                mutablePage.postValue(pageResult)
            }
    }

    private fun onLocationSuccess(
        query: String,
        reset: Boolean,
        location: SbLocation
    ) {
        this.location = location
        searchPartners(
            location = location,
            query = query,
            reset = reset,
        )
    }

    private fun onLocationError(
        query: String,
        reset: Boolean,
        error: Throwable
    ) {
        // Retrying through search fetches the location again, because location is still null after
        // a failure.
        handleFailure(error) {
            search(query, reset)
        }
    }

    private fun onSearchError(
        query: String,
        reset: Boolean,
        location: SbLocation,
        error: Throwable
    ) {
        // offset is not advanced on failure, so offset + 1 matches the id that onSearchStarted
        // posted for this request. The retry keeps the same location, query and reset flag.
        postFailure(error, offset + 1) {
            searchPartners(location, query, reset)
        }
    }

    fun search(
        query: String,
        reset: Boolean
    ) {
        // Calls made before the first location arrives each start their own location lookup.
        location?.let {
            searchPartners(
                location = it,
                query = query,
                reset = reset,
            )
        } ?: getLocationRefreshesUseCase
            .getLocation(Unit)
            .subscribe(
                { onLocationSuccess(query, reset, it) },
                { onLocationError(query, reset, it) }
            )
            .addTo(disposables)
    }

    /**
     * Only offset is cleared, and the cached location stays.
     */
    fun resetPagination() {
        offset = 0
    }
}
