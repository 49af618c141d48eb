/*
 * Holds the configuration, the country-city pair and the current user, loading all three once at
 * construction. It exposes three string LiveData that callers fill or clear on demand. Each load
 * switches to the main thread and stores its result in a nullable field. On error, each load
 * passes handleFailure a retry lambda that repeats the same load. The three loads run
 * independently, so a getter or update call made before its load emits sees null. Callers read raw
 * values through the getters and push derived strings into the LiveData through the update
 * methods.
 */
package app.configuration5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.configuration2.ConfigurationRepository2
import app.dispatch.BaseViewModel
import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.dialCode
import com.gartara.domain.entity.configuration.toCountry
import com.gartara.domain.entity.user.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class ConfigurationViewModel(
    private val getLocalUserUseCase: GetCurrentUserUseCase,
    private val configurationRepository: ConfigurationRepository2): BaseViewModel() {
    /**
     * Stays null until loadConfiguration emits, and both updateCountryName and
     * updateConfigurationValue read it.
     */
    private var configuration: Configuration? = null
    private var city: CountryCity? = null
    private var user: User? = null
    /**
     * The mutable backing stays private, and only the read-only view is returned through
     * getConfigurationValue.
     */
    private val _configurationValue = MutableLiveData<String>()
    private val configurationValue: LiveData<String> = _configurationValue
    private val _cityName = MutableLiveData<String>()
    private val cityName: LiveData<String> = _cityName
    private val _countryName = MutableLiveData<String>()
    private val countryName: LiveData<String> = _countryName

    init {
        loadConfiguration()
        loadCity()
        loadUser()
    }

    private fun loadConfiguration() {
        // The subscription is added to disposables from BaseViewModel, so it is held together with
        // the model's other subscriptions.
        configurationRepository.getConfiguration()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ storedConfiguration ->
                configuration = storedConfiguration
            }, ::handleConfigurationError)
            .addTo(disposables)
    }

    private fun handleConfigurationError(throwable: Throwable) {
        handleFailure(throwable, { loadConfiguration() })
    }

    private fun loadCity() {
        configurationRepository.getCountryCity()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ storedCity ->
                city = storedCity
            }, ::handleCityError)
            .addTo(disposables)
    }

    private fun handleCityError(throwable: Throwable) {
        handleFailure(throwable, { loadCity() })
    }

    private fun loadUser() {
        getLocalUserUseCase.getCurrentUser(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ storeUser ->
                user = storeUser
            }, ::handleUserError)
            .addTo(disposables)
    }

    private fun handleUserError(throwable: Throwable) {
        handleFailure(throwable, { loadUser() })
    }

    fun clearCountryName(){
        _countryName.value = null
    }

    fun clearConfigurationValue(){
        _configurationValue.value = null
    }

    fun clearCityName(){
        _cityName.value = null
    }

    fun getCountryName(): LiveData<String> {
        return countryName
    }

    fun getConfiguration(): Configuration?{
        return configuration
    }

    fun getCity(): CountryCity?{
        return city
    }

    fun getConfigurationValue(): LiveData<String> {
        return configurationValue
    }

    fun getCityName(): LiveData<String> {
        return cityName
    }

    fun getUser(): User?{
        return user
    }

    fun updateCountryName() {
        // Publishes helpPhoneNumber, or null when configuration has not loaded yet, so observers
        // must accept null.
        _countryName.value = configuration?.helpPhoneNumber
    }

    fun updateConfigurationValue() {
        _configurationValue.value = configuration?.supportEmail
    }

    fun updateCityName() {
        // Both city and its country may be null, and either one gives a null value here.
        _cityName.value = city?.country?.dialCode
    }
}
