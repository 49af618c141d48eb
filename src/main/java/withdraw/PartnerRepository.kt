/*
 * Implements the partner search contract by forwarding each search to the injected data source.
 */
package withdraw

import app.di.injection.PartnerRepository as TrackableRemoteDataSource
import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.withdraw.Partner
import io.reactivex.Single
import domain.api.PartnerRepository as PartnerRepositoryContract

class PartnerRepository constructor(
  private val trackableRemoteDataSource: TrackableRemoteDataSource
) : PartnerRepositoryContract {

  override fun searchPartner(
    lat: Double,
    lng: Double,
    from: Int?,
    name: String?,
    type: String,

    size: Int
  ): Single<HitsObject<Partner>> {
    // The data source takes name and type before from, so the arguments are reordered rather than
    // passed straight through.
    return trackableRemoteDataSource.searchPartner(lat, lng, name, type, from, size)
  }
}
