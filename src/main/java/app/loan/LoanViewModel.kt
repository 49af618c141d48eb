/*
 * Loads the transactions of the user's credit wallet and exposes them as LiveData.
 * loadTransactions reads the wallets, picks the credit wallet, fetches its transactions remotely
 * and publishes them, toggling the loading flag around the request. Loading starts on construction
 * and runs again whenever loadTransactions is called. A failure is handed to handleFailure with a
 * retry that reruns the whole chain.
 */
package app.loan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.provision.repo.GetTransactionsUseCase
import app.provision.repo.WalletIdNormalizer
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import wallet3.GetWalletsUseCase

class LoanViewModel(
        private val getLocalWalletsUseCase: GetWalletsUseCase,
        private val getRemoteTransactionsUseCase: GetTransactionsUseCase
) : BaseViewModel() {

    init {
        loadTransactions()
    }

    private val mutableTransactions = MutableLiveData<List<Transaction>>()

    val transactions: LiveData<List<Transaction>> = mutableTransactions

    private fun fetchCreditWalletTransactions(wallets:List<Wallet>): Single<List<Transaction>>? {
        // Picks the first CREDIT wallet with a non-blank uuid, e.g. a credit wallet with a blank
        // uuid is skipped in favour of a later credit wallet; returns null when none qualifies.
        return wallets.firstOrNull {
            it.walletType == Wallet.WalletType.CREDIT && !it.uuid.isNullOrBlank()
        }?.let {
            it.uuid?.let {
                getRemoteTransactionsUseCase(WalletIdNormalizer.normalize(it))
            }
        }
    }

    private fun showLoadingOnSubscribe(it: Disposable) { setLoading(true) }

    private fun hideLoadingAfterTerminate() = setLoading(false)

    private fun publishTransactions(transactions: List<Transaction>){
        // setValue must run on the main thread, which the observeOn placed just before subscribe
        // ensures.
        mutableTransactions.setValue(transactions)
    }

    private fun handleLoadError(it: Throwable) { handleFailure(it) { loadTransactions() } }

    fun loadTransactions() {
        getLocalWalletsUseCase.execute(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showLoadingOnSubscribe(it)
                }
                .doAfterTerminate {
                    // Runs after either the success or the error callback, so loading is cleared
                    // in both cases.
                    hideLoadingAfterTerminate()
                }
                .flatMap {
                    // No qualifying credit wallet yields an empty list rather than an error, so
                    // the screen shows no transactions instead of a failure.
                    fetchCreditWalletTransactions(it) ?: Single.just(emptyList())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            publishTransactions(it)
                        },
                        {
                            handleLoadError(it)
                        }
                )
                .addTo(disposables)
    }
}
