/*
 * Builds the withdraw option list from the stored configuration, and only when loadFeatures is
 * called. It keeps the enabled features that are placed on the WITHDRAW_FEATURES screen and orders
 * them by that placement's priority. Withdraw and WalletToMobileMoney features are mapped to
 * options, and every other type is dropped. A failure retries the whole load through
 * handleFailure.
 */
package app.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.startup.GetConfigurationUseCase
import app.withdraw.ui.WithdrawOptionItem
import app.withdraw.ui.toWithdrawOptionItem
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.withdraw.WithdrawOption
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class WithdrawFeaturesViewModel(
    private val getLocalConfigurationUseCase: GetConfigurationUseCase,
) : BaseViewModel() {

    private val mutableFeatures = MutableLiveData<List<WithdrawOptionItem>>()
    val features: LiveData<List<WithdrawOptionItem>> = mutableFeatures

    fun loadFeatures() {
        getLocalConfigurationUseCase
            .getConfiguration(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::filterWithdrawFeatures, ::onConfigurationError)
            .addTo(disposables)
    }

    private fun filterWithdrawFeatures(configuration: Configuration) {
        // Setting value directly relies on observeOn delivering on the main thread.
        mutableFeatures.value = configuration.features
            .filter {
                it.showIn.any { showIn -> showIn.screen == Feature.ShowIn.Screen.WITHDRAW_FEATURES } && it.isEnabled
            }
            .sortedBy {
                // The filter above ensures a matching placement exists, so the key is null only
                // when its priority is null, and nulls sort first. The sort is stable, so equal
                // priorities keep configuration order.
                it.showIn
                    .firstOrNull { showIn -> showIn.screen == Feature.ShowIn.Screen.WITHDRAW_FEATURES }?.priority
            }
            .mapNotNull {
                when (it) {
                    is Feature.Withdraw -> {
                        WithdrawOption.AgentWithdraw.toWithdrawOptionItem()
                    }
                    is Feature.WalletToMobileMoney -> {
                        // kenya
                        if (configuration.countryCity.countryIsoCode == "ke") {
                            WithdrawOption.MpesaWithdraw.toWithdrawOptionItem()
                        } else {
                            WithdrawOption.MobileMoneyWithdraw.toWithdrawOptionItem()
                        }
                    }
                    else                -> null
                }
            }
    }

    private fun onConfigurationError(e: Throwable) {
        handleFailure(e) {
            loadFeatures()
        }
    }
}
