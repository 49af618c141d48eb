/*
 * Searches partners near a latitude and longitude, with optional offset and name filters; a page
 * holds ten hits unless size is given.
 */
package domain.api

import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.withdraw.Partner
import io.reactivex.Single

interface PartnerRepository {

    fun searchPartner(lat: Double, lng: Double, from: Int? = null, name: String? = null,
                      type: String, size: Int = 10): Single<HitsObject<Partner>>
}
