package app.startup

import app.configuration2.ConfigurationRepository2
import com.gartara.domain.entity.configuration.Configuration
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetConfigurationUseCase(
    private val configurationRepository: ConfigurationRepository2,
) {

    fun getConfiguration(params: Unit): Single<Configuration> {
        // The read is subscribed on the io scheduler whatever thread the caller subscribes
        // from.
        return configurationRepository.getConfiguration().subscribeOn(Schedulers.io())
    }
}
