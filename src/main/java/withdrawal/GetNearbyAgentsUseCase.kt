/*
 * Finds agents around a position by calling searchPartner with a null name and the fixed type
 * "individual.agent". params.from is passed through unchanged.
 */
package withdrawal

import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.withdraw.Partner
import domain.api.PartnerRepository
import io.reactivex.Single

class GetNearbyAgentsUseCase(private val trackableRepository: PartnerRepository) {

    fun execute(params: NearbyAgentsParams): Single<HitsObject<Partner>> =
        trackableRepository.searchPartner(
            params.lat, params.lng, params.from, null,
            "individual.agent"
        )
}
