/*
 * Fetches the vehicle mappings for one city. It passes the API call through the inherited
 * executeRequest and returns the resulting Single.
 */
package normedor

import com.gartara.data.repository.normedor.data.NormeDorApi
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import io.reactivex.Single
import realtime.BaseRemoteDataSource

class NormeDorMappingUseCase constructor(
    private val normeDorApi: NormeDorApi
) : BaseRemoteDataSource() {

    fun fetchMappings(city: String): Single<List<NormeDorVehicleMapping>> {
        return executeRequest(normeDorApi.getNormeDorMappings(city))
    }
}
