/*
 * Loads the data a transfer screen needs and resolves the recipient of a transfer.
 * loadTransactionLimits is the entry point: its success stores the limits and calls loadWallet,
 * whose success stores the wallet and calls loadCities, which stores a country ISO code, so the
 * three LiveData fill in that order. sendTransfer looks up the recipient, validates the amount for
 * customer transfers and publishes the user together with its target. Every request sets the
 * inherited loading flag on subscribe and clears it after termination. Each error goes to
 * handleFailure with a lambda that repeats the same request with the same arguments.
 */
package app.transfer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.configuration2.ConfigurationRepository2
import app.dispatch.BaseViewModel
import app.user.UserParams
import app.user.TransferType
import app.user.TransferUseCase
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.transfer.TransactionLimits
import com.gartara.domain.entity.user.TransferUser
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import transfer.usecase.TransactionLimitsUseCase
import transfer.usecase.TransferMoneyUseCase
import wallet3.GetCreditWalletUseCase

class TransferViewModel (
                         private val validateTransferAmountUseCase: TransferMoneyUseCase,
                         private val getTransactionLimitsUseCase: TransactionLimitsUseCase,
                         private val getRemoteOtherUserUseCase : TransferUseCase,
                         private val getDefaultWalletUseCase : GetCreditWalletUseCase,
                         private val configurationRepository: ConfigurationRepository2) : BaseViewModel() {

    /**
     * Maps each target to the string sent when fetching limits. Both driver entries send "driver",
     * so they share limits and differ only in the vehicle type chosen in sendTransfer.
     */
    enum class TransferTarget(val target: String){
        TO_CUSTOMER(target = "passenger"),
        TO_GARTARA_DRIVER(target = "driver"),
        TO_SAFECAR_DRIVER(target = "driver")
    }

    private val mutableLimits = MutableLiveData<TransactionLimits>()

    private val limits : LiveData<TransactionLimits> = mutableLimits
    val limitsLiveData : LiveData<TransactionLimits>
        get() = limits

    private val mutableWallet = MutableLiveData<Wallet>()
    private val wallet : LiveData<Wallet> = mutableWallet

    val walletLiveData : LiveData<Wallet>
        get() = wallet

    private fun loadCities(){

        addDisposable(configurationRepository.getCountryCity().observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::onCitiesSubscribe)
            .doAfterTerminate(::onCitiesTerminate)
            .subscribe(::onCityLoaded,::onCitiesError))

    }

    private fun onCitiesSubscribe(disposable: Disposable){
        setLoading(true)
    }

    private fun onCitiesTerminate(){
        setLoading(false)
    }

    /**
     * Only the country ISO code is kept, so cityLiveData holds a code, not a city name.
     */
    private fun onCityLoaded(city : CountryCity){
        mutableCity.value = city.countryIsoCode
    }

    private fun onCitiesError(throwable: Throwable){
        handleFailure(throwable){
            loadCities()
        }
    }

    private val mutableCity = MutableLiveData<String>()
    private val city : LiveData<String> = mutableCity

    val cityLiveData : LiveData<String>
        get() = city

    private fun loadWallet(){
        addDisposable(getDefaultWalletUseCase.execute(Unit).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(::onWalletSubscribe)
                .doAfterTerminate(::onWalletTerminate)
                .subscribe(::onWalletLoaded,::onWalletError))
    }

    private fun onWalletSubscribe(disposable: Disposable){
        setLoading(true)
    }

    private fun onWalletTerminate(){
        setLoading(false)
    }

    private fun onWalletLoaded(walletValue : Wallet){
        mutableWallet.value = walletValue
        loadCities()
    }

    private fun onWalletError(throwable: Throwable){
        handleFailure(throwable){
            loadWallet()
        }
    }

    fun loadTransactionLimits(transferTarget: TransferTarget){

        // The target's string is sent here rather than its enum name. The error lambda captures
        // transferTarget, so a retry asks for the same limits.
        addDisposable(getTransactionLimitsUseCase.getTransactionLimits(TransactionLimitsUseCase.Params(target = transferTarget.target)).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(::onLimitsSubscribe)
                .doAfterTerminate(::onLimitsTerminate)
                .subscribe(::onLimitsLoaded,{
                    throwable ->
                    onLimitsError(transferTarget = transferTarget,throwable = throwable)
                }))
    }

    private fun onLimitsSubscribe(disposable: Disposable){
        setLoading(true)
    }

    private fun onLimitsTerminate(){
        setLoading(false)
    }

    /**
     * Limits are published before the wallet load starts, so observers can see limits while the
     * wallet is still unset.
     */
    private fun onLimitsLoaded(transactionLimits: TransactionLimits){
        mutableLimits.value = transactionLimits
        loadWallet()
    }

    private fun onLimitsError(transferTarget: TransferTarget,throwable: Throwable){
        handleFailure(throwable){
            loadTransactionLimits(transferTarget)
        }
    }

    private val mutableRecipient = MutableLiveData<Pair<TransferUser,TransferTarget>>()
    private val recipient : LiveData<Pair<TransferUser,TransferTarget>> = mutableRecipient

    val recipientLiveData : LiveData<Pair<TransferUser,TransferTarget>>
        get() = recipient

    /**
     * The user lookup is subscribed on io, flatMap adds the customer validation, and observeOn
     * moves both the result and the error to the main thread for publishRecipient or
     * onTransferError. Because doAfterTerminate sits before flatMap, loading is cleared when the
     * lookup ends, not when the validation ends.
     */
    fun sendTransfer(target: TransferTarget,amount : Double,recipientNumber : String,currency : String,countryCode : String){

        // Customer targets send the phone number and country code. Driver targets parse
        // recipientNumber with toInt, so a non-numeric or too-large number throws
        // NumberFormatException here, before any subscription or loading starts. For example,
        // TO_SAFECAR_DRIVER with "1024" gives GartaRa(1024, "car"), and TO_GARTARA_DRIVER gives
        // "bike".
        val transferType = if (target == TransferTarget.TO_CUSTOMER)
            TransferType.Customer(
                phoneNumber = recipientNumber,
                countryCode = countryCode)
        else
            TransferType.GartaRa(
                gartaRaNumber = recipientNumber.toInt(),
                vehicleType = if (target == TransferTarget.TO_SAFECAR_DRIVER)
                    "car"
                else
                    "bike")

        // userState takes the enum name, such as TO_CUSTOMER, not the target string sent for
        // limits.
        addDisposable(getRemoteOtherUserUseCase.getSingle(UserParams(
            type = transferType,
            userState = target.name,
            amount = amount,
            currency = currency)).subscribeOn(Schedulers.io())
            .doOnSubscribe(::onTransferSubscribe)
            .doAfterTerminate(::onTransferTerminate)
            .flatMap { user -> mapRecipientUser(transferType = transferType,amount = amount,user = user) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { recipientUser: TransferUser -> publishRecipient(target = target, user = recipientUser) },
                { throwable: Throwable ->  onTransferError(target = target,amount = amount,recipientNumber = recipientNumber,currency = currency,countryCode,throwable = throwable) }
            ))
    }

    private fun onTransferSubscribe(disposable: Disposable){
        setLoading(true)
    }

    private fun onTransferTerminate(){
        setLoading(false)
    }

    // Transfers to customers validate the amount before the recipient is published
    private fun mapRecipientUser(transferType: TransferType,amount: Double,user : TransferUser) : Single<TransferUser> {
        // When the transferFunds call completes, the same user is emitted. An error from it fails
        // the chain and reaches onTransferError, which resends the whole transfer.
        return if (transferType is TransferType.Customer){
            // The check is made for the returned user's id.
            validateTransferAmountUseCase.transferFunds(TransferMoneyUseCase.Params(
                userId = user.userId,
                amount = amount
            )).toSingleDefault(user)
        }else{
            // Driver transfers skip validation and pass the user through unchanged.
            Single.just(user)
        }
    }

    private fun publishRecipient(target: TransferTarget,user: TransferUser){
        // Pairs the user with the target so observers know which kind of transfer was resolved.
        mutableRecipient.value = Pair(user,target)
    }

    private fun onTransferError(target: TransferTarget,amount: Double,recipientNumber: String,currency : String,countryCode: String,throwable: Throwable){
        handleFailure(throwable){
            sendTransfer(target = target,amount = amount,recipientNumber = recipientNumber,currency = currency,countryCode = countryCode)
        }
    }

}
