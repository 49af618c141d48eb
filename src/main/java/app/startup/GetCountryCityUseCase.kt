/*
 * Passes the country and city request straight to the configuration repository, with no scheduler
 * or error handling added.
 */
package app.startup

import com.gartara.domain.entity.configuration.CountryCity
import io.reactivex.Single

class GetCountryCityUseCase(private val configurationRepository: app.configuration2.ConfigurationRepository2) {
  operator fun invoke(params: Unit): Single<CountryCity> {
    return configurationRepository.getCountryCity()
  }
}
