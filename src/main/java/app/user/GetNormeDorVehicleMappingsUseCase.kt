/*
 * Looks up the configured country and city, then asks the NormeDor repository for vehicle mappings
 * by that city's name. The Boolean params is passed on as the force-refresh flag. The chain
 * subscribes on the IO scheduler, and a configuration error ends it before any mapping lookup.
 */
package app.user

import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.configuration2.ConfigurationRepository2
import app.normedor.NormeDorVehicleRepository

class GetNormeDorVehicleMappingsUseCase(private val normeDorRepository: NormeDorVehicleRepository,
                                         private val configurationRepository: ConfigurationRepository2)
{
  private fun fetchMappings(forceRefresh: Boolean, cityConfiguration: CountryCity): Single<List<NormeDorVehicleMapping>>
  {
    return normeDorRepository.fetchNormeDorVehicles(forceRefresh, cityConfiguration.cityName)
  }

  fun getSingle(params: Boolean): Single<List<NormeDorVehicleMapping>> =
    configurationRepository.getCountryCity()
                           .flatMap { fetchMappings(params, it) }
                           .subscribeOn(Schedulers.io())

}
