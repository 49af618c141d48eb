/*
 * Submits a withdrawal and, on creation, loads a value from the country/city configuration.
 * loadCityName publishes the configuration's currency field on cityName. requestWithdraw hands
 * submitWithdraw to the base requestByString under the given key, and on success withdrawDone
 * receives the latest cityName value, or an empty string if none has arrived. Failures of either
 * call go to handleFailure with a retry that repeats the same call with the same arguments.
 */
package app.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.configuration2.ConfigurationRepository2
import app.dispatch.BaseViewModel
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.transaction.TransactionSubTypes
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import withdrawal.WithdrawMoneyUseCase
import withdrawal.WithdrawParams

class WithdrawViewModel(
  private val withdrawUseCase: WithdrawMoneyUseCase,
  private val configurationRepository: ConfigurationRepository2
) : BaseViewModel() {

  private val mutableCityName = MutableLiveData<String>()
  val cityName: LiveData<String> = mutableCityName

  private val mutableWithdrawDone = MutableLiveData<String>()
  val withdrawDone: LiveData<String> = mutableWithdrawDone

  init {
    loadCityName()
  }

  fun requestWithdraw(
    key: String,
    amount: Double,
    note: String,
    destinationId: String,
    destinationPhoneNumber: String,
    subtype: TransactionSubTypes
  ) {
    // The submission runs through the base requestByString with the caller's key, which decides
    // when the block executes.
    requestByString(key) {
      submitWithdraw(
        amount,
        note,
        destinationId,
        destinationPhoneNumber,
        subtype,
      )
    }
  }

  private fun loadCityName() {
    configurationRepository.getCountryCity()
      .map { cityNameOf(it) }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ postCityName(it) }, { onCityLoadFailure(it) })
      .addTo(disposables)
  }

  /**
   * Returns the currency field, so this value is what cityName and withdrawDone carry.
   */
  private fun cityNameOf(city: CountryCity) = city.currency

  private fun postCityName(s: String) {
    mutableCityName.value = s
  }

  private fun onCityLoadFailure(e: Throwable) {
    handleFailure(e, ::loadCityName)
  }

  private fun submitWithdraw(
    amount: Double,
    note: String,
    destinationId: String,
    destinationPhoneNumber: String,
    subtype: TransactionSubTypes
  ) {
    withdrawUseCase
      .execute(
        WithdrawParams(destinationPhoneNumber, subtype, amount, note, destinationId)
      )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { showLoadingOnSubscribe(it) }
      .doAfterTerminate { hideLoadingOnTerminate() }
      .subscribe(
        { onWithdrawSuccess() },
        {
          onWithdrawFailure(
            amount,
            note,
            destinationId,
            destinationPhoneNumber,
            subtype,
            it
          )
        }
      )
      .addTo(disposables)
  }

  private fun showLoadingOnSubscribe(disposable: Disposable) {
    setLoading(true)
  }

  private fun hideLoadingOnTerminate() {
    setLoading(false)
  }

  private fun onWithdrawSuccess() {
    // Reads cityName at success time, so a withdrawal that finishes before the configuration load
    // yields an empty string.
    mutableWithdrawDone.value = mutableCityName.value ?: ""
  }

  private fun onWithdrawFailure(
    amount: Double,
    note: String,
    destinationId: String,
    destinationPhoneNumber: String,
    subtype: TransactionSubTypes,
    e: Throwable
  ) {
    // The retry submits again with the captured arguments directly and does not go through
    // requestByString.
    handleFailure(e) {
      submitWithdraw(
        amount,
        note,
        destinationId,
        destinationPhoneNumber,
        subtype,
      )
    }
  }
}
