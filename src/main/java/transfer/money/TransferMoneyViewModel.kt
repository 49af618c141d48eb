/*
 * Supplies the transfer dialog with two results through LiveData: a RideOption with points,
 * minimum amount and currency, and the customer's phone number for the transfer screen. Points
 * load once from init, where the transaction points result is combined with the credit wallet, the
 * supported vehicle type and the points-feature flag to pick a Boda or Car option. Customer
 * loading starts only when loadCustomer is called; it sets the inherited loading state around the
 * request and posts either the number or null. Every subscription is added to the inherited
 * disposables.
 */
package transfer.money

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.transaction.TransactionPoints
import com.gartara.domain.entity.user.Customer
import com.gartara.domain.entity.user.CustomerNumber
import com.gartara.domain.entity.user.phoneNumberOf
import com.gartara.domain.entity.vehicletype.VehicleType
import com.gartara.domain.entity.wallet.Wallet
import app.transfer.RideOption

import app.startup.PerformanceBonusFeatureUseCase
import app.provision.repo.GetTransactionPointsUseCase
import app.user.GetCustomerByIdUseCase
import vehicletype.GetSupportedVehicleTypeUseCase
import app.dispatch.BaseViewModel
import wallet3.GetWalletsUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class TransferMoneyViewModel @Inject constructor(
    private val getCustomerByIdUseCase: GetCustomerByIdUseCase,
    private val getTransactionPointsUseCase: GetTransactionPointsUseCase,
    private val getLocalWalletsUseCase: GetWalletsUseCase,
    private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
    private val isPointsSystemEnabledUseCase: PerformanceBonusFeatureUseCase
) : BaseViewModel() {

    init {
        loadPoints()
    }

    private val _transferMoneyUI = MutableLiveData<RideOption>()
    val transferMoneyUI: LiveData<RideOption> = _transferMoneyUI

    private val _customerNumber = MutableLiveData<CustomerNumber>()
    val customerNumber: LiveData<CustomerNumber> = _customerNumber

    /**
     * Uses the customer already embedded in the ride when present, otherwise fetches it by
     * passengerId; either way the result reaches onCustomerLoaded or onCustomerError on the main
     * thread.
     */
    fun loadCustomer(service: Service) {
        (service.customer?.let { Single.just(it) }
            ?: getCustomerByIdUseCase.getSingle(service.passengerId))
            .doOnSubscribe { showCustomerLoading(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { setLoading(false) }
            .subscribe(::onCustomerLoaded, ::onCustomerError)
            .addTo(disposables)
    }

    private fun onCustomerError(throwable: Throwable) {
        // A failed lookup posts null rather than a number.
        _customerNumber.postValue(null)
    }

    private fun showCustomerLoading(disposable: Disposable) {
        setLoading(true)
    }

    private fun onCustomerLoaded(customer: Customer) {
        _customerNumber.postValue(customer.phoneNumberOf)
    }

    private fun loadPoints() {
        // Points are fetched on the io scheduler, then the flatMap runs on the main thread, where
        // the zipped Singles are subscribed.
        getTransactionPointsUseCase(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { buildPointsSingle(it) }
            .subscribe(::postTransferMoneyUI, ::onPointsError)
            .addTo(disposables)
    }

    private fun buildPointsSingle(points: TransactionPoints): Single<RideOption> {
        return Single.zip(
            getLocalWalletsUseCase.execute(Unit).map { wallets ->
                wallets.first { wallet -> wallet.walletType == Wallet.WalletType.CREDIT }
            },
            getSupportedVehicleTypeUseCase.execute(Unit),
            isPointsSystemEnabledUseCase(Unit),
            { wallet, vehicleType, isPointsEnabled ->
                Triple(wallet, vehicleType, isPointsEnabled)
            }
        ).map { buildTransferMoneyUI(points, it) }
    }

    private fun buildTransferMoneyUI(
        points: TransactionPoints,
        triple: Triple<Wallet, VehicleType, Boolean>
    ) = triple.let {
        val wallet = it.first
        val rideRequestType = it.second
        // With the points feature off, points become 0; for example, specs.points 30 yields 0 and
        // the dialog hides its points row.
        val pointsEarned = if (it.third) points.specs.points else 0
        val minimumAmount = points.specs.minimumAmount
        val currency = wallet.currency
        when (rideRequestType) {
            // Bike maps to the Boda option and car to the Car option, both carrying the same
            // points, minimum and wallet currency.
            VehicleType.BIKE -> RideOption.Boda(pointsEarned, minimumAmount, currency)
            VehicleType.CAR -> RideOption.Car(pointsEarned, minimumAmount, currency)
        }
    }

    private fun postTransferMoneyUI(transferMoneyUI: RideOption) {
        _transferMoneyUI.postValue(transferMoneyUI)
    }

    private fun onPointsError(throwable: Throwable) {
        // Hands handleFailure a lambda that reruns loadPoints.
        handleFailure(throwable) { loadPoints() }
    }

}
