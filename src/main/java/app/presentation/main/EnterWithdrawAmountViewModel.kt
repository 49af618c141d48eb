/*
 * Supplies the withdraw-amount screen with three LiveData values: the credit wallet paired with
 * its min and max transfer limits, the fee for an entered amount, and the user wallet. Limits and
 * user wallet load once, when the view model is created, while the fee loads each time loadFee
 * gets a non-null amount. Every subscription is added to the base class's disposables. Each
 * failure goes to handleFailure with a block that re-runs the same load, so a retry repeats the
 * whole request.
 */
package app.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.model4.UserWallet
import app.withdraw.ui.WithdrawLimits
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.withdraw.WithdrawTransactionFee
import com.gartara.domain.entity.withdraw.WithdrawTransactionLimits
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import wallet3.GetWalletsUseCase
import wallet5.InteractorProvider
import withdrawal.GetWithdrawFeesUseCase
import withdrawal.GetWithdrawLimitsUseCase
import withdrawal.GetWithdrawFeesParams

class EnterWithdrawAmountViewModel(
    private val getLocalWalletsUseCase: GetWalletsUseCase,
    private val getTransactionFeeUseCase: GetWithdrawFeesUseCase,
    private val getWithdrawTransactionLimitsUseCase: GetWithdrawLimitsUseCase,
    private val legacyBridge: InteractorProvider,
) : BaseViewModel() {

    private val mutableLimits = MutableLiveData<WithdrawLimits>()
    val limits: LiveData<WithdrawLimits> = mutableLimits

    private val mutableFee = MutableLiveData<WithdrawTransactionFee>()
    val fee: LiveData<WithdrawTransactionFee> = mutableFee

    /**
     * Holds only the latest fee request, so the next call to loadFee can dispose it.
     */
    private var feeDisposable: Disposable? = null

    private val mutableUserWallet = MutableLiveData<UserWallet>()
    val userWallet: LiveData<UserWallet> = mutableUserWallet

    init {
        loadLimits()
        loadUserWallet()
    }

    private fun loadLimits() {
        // Zip emits only when both sources succeed. If either fails, or no wallet has type CREDIT
        // (first then throws NoSuchElementException), the whole load fails and goes to
        // onLimitsError.
        Single.zip(
            getLocalWalletsUseCase
                .execute(Unit)
                .map { it.first { wallet -> wallet.walletType == Wallet.WalletType.CREDIT } },
            getWithdrawTransactionLimitsUseCase
                .execute(Unit),
            BiFunction(::combineWalletAndLimits),
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::postLimits,
                ::onLimitsError,
            )
            .addTo(disposables)
    }

    /**
     * Matches BiFunction's shape so zip can hand postLimits one pair holding both results.
     */
    private fun combineWalletAndLimits(wallet: Wallet, limits: WithdrawTransactionLimits) = wallet to limits

    private fun postLimits(pair: Pair<Wallet, WithdrawTransactionLimits>) {
        val wallet = pair.first
        val limits = pair.second
        // Missing limits become 0.0, so limits with min null and max 500.0 give minAmount 0.0 and
        // maxAmount 500.0. Setting value directly needs the main thread, which observeOn
        // guarantees.
        mutableLimits.value = WithdrawLimits(
            minAmount = limits.minTransferAmount ?: 0.0,
            maxAmount = limits.maxTransferAmount ?: 0.0,
            wallet = wallet
        )
    }

    private fun onLimitsError(error: Throwable) {
        // The retry block reloads both wallets and limits, not just the part that failed.
        handleFailure(error) {
            loadLimits()
        }
    }

    fun loadFee(amount: Int?) {
        // A null amount does nothing: no request starts and any request in flight keeps running.
        amount?.let {
            // Each call cancels the previous request, so the fee shown is for the latest amount.
            feeDisposable?.dispose()
            // Loading is switched on at subscribe and off after success or error. Disposing an
            // older request does not run its doAfterTerminate, and the new request sets loading
            // again.
            feeDisposable = getTransactionFeeUseCase.execute(GetWithdrawFeesParams(amount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onFeeLoading() }
                .doAfterTerminate { onFeeLoaded() }
                .subscribe(
                    { postFee(it) },
                    { onFeeError(amount, it) }
                )
                .addTo(disposables)
        }
    }

    private fun onFeeError(
        amount: Int,
        error: Throwable
    ) {
        handleFailure(error) {
            // The retry reuses the amount that failed, even if a newer amount was entered since.
            loadFee(amount)
        }
    }

    private fun onFeeLoading() {
        setLoading(true)
    }

    private fun onFeeLoaded() {
        setLoading(false)
    }

    private fun postFee(fee: WithdrawTransactionFee) {
        mutableFee.postValue(fee)
    }

    private fun loadUserWallet() {
        // The `!!` turns a null wallet into a NullPointerException, which reaches
        // onUserWalletError and triggers a retry.
        rxSingle {
            legacyBridge.interactor.getUserWallet()!!
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { postUserWallet(it) },
                ::onUserWalletError
            )
            .addTo(disposables)
    }

    private fun postUserWallet(userWallet: UserWallet) {
        mutableUserWallet.postValue(userWallet)
    }

    private fun onUserWalletError(error: Throwable) {
        handleFailure(error) {
            loadUserWallet()
        }
    }
}
