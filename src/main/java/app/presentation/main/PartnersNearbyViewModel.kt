/*
 * Pages through nearby partners for a location, using loadedCount as the request offset.
 * refreshPartners reuses the last location or fetches one first. loadPartners resets the offset on
 * refresh, requests on io, maps hits to a page and advances the offset, then posts the page with
 * its last-page and refresh flags. Loading and failure states are keyed by one past the offset at
 * request time.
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
import withdrawal.GetNearbyAgentsUseCase
import withdrawal.NearbyAgentsParams

class PartnersNearbyViewModel(
  private val partnersNearbyUseCase: GetNearbyAgentsUseCase,
  private val locationRefreshUseCase: LocationUseCase
) : BasePaginatedViewModel<PartnerUi>() {

  private var loadedCount: Int = 0
  private var lastLocation: SbLocation? = null

  private fun loadPartners(location: SbLocation, refresh: Boolean) {
    if (refresh) {
      loadedCount = 0
    }
    // Captured before the request because mapToPage advances loadedCount before termination. For
    // example, offset 20 gives key 21 to both the show call and the hide call.
    val loadingKey = loadedCount + 1
    partnersNearbyUseCase
      .execute(NearbyAgentsParams(loadedCount, location.latitude, location.longitude))
      .map { mapToPage(it) }
      .doOnSubscribe { showPartnersLoading(it) }
      .doAfterTerminate { hidePartnersLoading(loadingKey) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { onPartnersLoaded(refresh, it) },
        { onPartnersError(refresh, it) }
      )
      .addTo(disposables)
  }

  private fun onPartnersError(refresh: Boolean, e: Throwable) {
    // Retry goes back through refreshPartners with the same refresh flag, so a failed refresh
    // retries as a refresh.
    postFailure(e, loadedCount + 1) { refreshPartners(refresh) }
  }

  // Builds a page from the hits and advances the offset for the next request.
  private fun mapToPage(hitsObject: HitsObject<Partner>) =
    PaginationObject(
      hitsObject.list.map { PartnerMapper().toDto(it) },
      PaginationObject.Meta(0, 0, 0),
      PaginationObject.HitsMeta(
        hitsObject.total,
        hitsObject.list.size,
        loadedCount
      )
    ).apply {
      // Runs during mapping on the background thread. For example, offset 20 with 10 hits moves
      // the next request to offset 30, while this page's HitsMeta keeps 20.
      loadedCount += hitsObject.list.size
    }

  private fun showPartnersLoading(disposable: Disposable) {
    postBoolean(true, loadedCount + 1)
  }

  private fun hidePartnersLoading(loadingKey: Int) {
    postBoolean(false, loadingKey)
  }

  private fun onPartnersLoaded(refresh: Boolean, page: PaginationObject<PartnerUi>) {
    // A page without hitsMeta is dropped and nothing is posted.
    page.hitsMeta?.let { meta ->
      mutablePage.postValue(Triple(page, meta.isLastPage, refresh))
    }
  }

  private fun onLocationReceived(refresh: Boolean, location: SbLocation) {
    lastLocation = location
    loadPartners(location, refresh)
  }

  private fun onLocationError(refresh: Boolean, e: Throwable) {
    handleFailure(e) { refreshPartners(refresh) }
  }

  fun refreshPartners(refresh: Boolean) {
    if (lastLocation != null) {
      loadPartners(lastLocation!!, refresh)
    } else {
      locationRefreshUseCase
        .getLocation(Unit)
        .subscribe(
          { onLocationReceived(refresh, it) },
          { onLocationError(refresh, it) }
        )
        .addTo(disposables)
    }
  }
}
