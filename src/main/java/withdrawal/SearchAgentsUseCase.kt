/*
 * Searches for agents by name around a position, calling searchPartner with params.name and the
 * fixed type "individual.agent". GetNearbyAgentsUseCase makes the same call with a null name.
 */
package withdrawal

import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.withdraw.Partner
import domain.api.PartnerRepository
import io.reactivex.Single

class SearchAgentsUseCase(private val trackableRepository: PartnerRepository) {

    fun execute(params: AgentSearchParams): Single<HitsObject<Partner>> =
        trackableRepository.searchPartner(
            params.lat, params.lng, params.from, params.name,
            "individual.agent"
        )

}
