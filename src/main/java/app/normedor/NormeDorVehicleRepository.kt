package app.normedor

import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import io.reactivex.Single

interface NormeDorVehicleRepository {

    /**
     * Synchronous read, unlike fetchNormeDorVehicles, which returns a Single.
     */
    fun getNormeDorVehicles(): List<NormeDorVehicleMapping>

    fun fetchNormeDorVehicles(
        forceRefresh: Boolean,
        city: String
    ): Single<List<NormeDorVehicleMapping>>
}
