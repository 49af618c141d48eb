/*
 * Runs one withdrawal request and reports the result through LiveData, while also exposing whether
 * the points feature is on. The feature check starts as soon as the model is created and runs on
 * the io scheduler, and an error leaves pointsEnabled without a value. submitWithdraw hands the
 * PIN to requestByString and runs withdraw inside it. withdraw maps the payment target to a
 * transaction subtype, builds WithdrawParams and runs the use case. Loading is set true on
 * subscribe and false after the call ends either way, and a result goes to success or to
 * handleFailure.
 */
package transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.user.TransferType
import com.gartara.domain.entity.transaction.TransactionSubTypes
import app.dispatch.BaseViewModel
import app.startup.PerformanceBonusFeatureUseCase
import app.transfer.viewmodel.TransferViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import withdrawal.WithdrawMoneyUseCase
import withdrawal.WithdrawParams

class WithdrawViewModel(
    private val withdrawUseCase: WithdrawMoneyUseCase,
    private val isPointsSystemEnabledUseCase: PerformanceBonusFeatureUseCase
) : BaseViewModel() {

    private val _success = MutableLiveData<Unit>()
    val success: LiveData<Unit> = _success

    private val _pointsEnabled = MutableLiveData<Boolean>()
    val pointsEnabled: LiveData<Boolean> = _pointsEnabled

    init {
        observePointsEnabled()
    }

    private fun observePointsEnabled() {
        isPointsSystemEnabledUseCase
            .invoke(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { isFeatureOn ->
                    _pointsEnabled.value = isFeatureOn
                },
                onError = {}).addDisposable()
    }

    fun submitWithdraw(
        pin: String,
        userId: String,
        paymentTarget: TransferViewModel.TransferTarget,
        amount: Double,
        userPhoneNr: String,
        phoneCountryCode: String,
        sbNumber: String
    ) {
        requestByString(pin) {
            withdraw(
                transferId = userId,
                paymentTarget = paymentTarget,
                amount = amount,
                recipientPhNo = userPhoneNr,
                recipientCCCode = phoneCountryCode,
                sbNumber = sbNumber
            )
        }
    }

    /**
     * The transfer type built here serves only to choose the subtype. For example, TO_CUSTOMER
     * gives a Customer type and therefore S2A, and every other target gives GartaRa and therefore
     * S2S.
     */
    private fun withdraw(
        transferId: String,
        paymentTarget: TransferViewModel.TransferTarget,
        amount: Double,
        recipientPhNo: String,
        recipientCCCode: String,
        sbNumber: String
    ) {
        // Only TO_CUSTOMER uses the recipient's phone and country code. Every other target is a
        // GartaRa transfer: "car" for TO_SAFECAR_DRIVER and "bike" for anything else.
        val transferType =
            if (paymentTarget == TransferViewModel.TransferTarget.TO_CUSTOMER)
                TransferType.Customer(recipientPhNo, recipientCCCode)
            else
                TransferType.GartaRa(
                    0,
                    if (paymentTarget == TransferViewModel.TransferTarget.TO_SAFECAR_DRIVER) "car" else "bike",
                    transferId
                )

        val subType =
            if (transferType is TransferType.Customer) {
                TransactionSubTypes.S2A
            } else {
                TransactionSubTypes.S2S
            }

        val params = WithdrawParams(
            recipientPhNo,
            subType,
            amount,
            null,
            transferId,
            sbNumber
        )

        // Results are observed on the main thread. doAfterTerminate clears loading after either
        // emitSuccess or emitFailure has run.
        withdrawUseCase.execute(params)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::startLoading)
            .doAfterTerminate(::stopLoading)
            .subscribe(::emitSuccess, ::emitFailure)
            .addDisposable()
    }

    private fun startLoading(disposable: Disposable) {
        setLoading(true)
    }

    private fun stopLoading() {
        setLoading(false)
    }

    private fun emitSuccess() {
        // postValue is used, so the success value is delivered on the main thread even if this
        // runs elsewhere.
        _success.postValue(Unit)
    }

    private fun emitFailure(e: Throwable) {
        // The failure is passed to the base class handler with an empty callback.
        handleFailure(e) {}
    }
}
