/*
 * Sends a partner search to the trackable API and returns the result as a Single of partner hits.
 * searchPartner nests its arguments into the request payload, with latitude and longitude grouped
 * into their own location payload. The call then runs through execute from BaseRemoteDataSource.
 */
package app.di.injection

import com.gartara.data.entity.withdraw.request.SearchPartnerLocationRequestPayload
import com.gartara.data.entity.withdraw.request.SearchPartnerRequest
import com.gartara.data.entity.withdraw.request.SearchPartnerRequestPayload
import com.gartara.data.repository.withdraw.data.TrackableApi
import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.withdraw.Partner
import io.reactivex.Single
import realtime.BaseRemoteDataSource

class PartnerRepository(
        private val trackableApi: TrackableApi
) : BaseRemoteDataSource() {

    fun searchPartner(
            lat: Double,
            lon: Double,
            text: String?,
            type: String,
            from: Int?,
            size: Int
    ): Single<HitsObject<Partner>> {
        // from and text may be null and are passed on unchanged; size is always required.
        return with(trackableApi.searchPartner(SearchPartnerRequest(SearchPartnerRequestPayload(from, size, text, type,
                SearchPartnerLocationRequestPayload(lat, lon))))) {
            execute()
        }
    }
}
