/*
 * Pages a wallet transaction list in two phases and keeps the credit wallet in LiveData. The first
 * phase fetches pages from getRemotePendingTransactionsUseCase until the last page is reached. The
 * second phase then fetches the credit wallet's pages from getRemoteTransactionsUseCase. Each
 * loaded page is pushed to mutablePage as (page, isEnd, isRefresh). The counters remotePage,
 * pendingPage and isLastPage are shared by both phases, and refresh(true) resets them. The credit
 * wallet is read from local storage on construction and from remote on request.
 */
package app.buydata.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BasePaginatedViewModel
import app.provision.repo.GetRemoteTransactionsUseCase
import app.provision.repo.GetWalletTransactionsUseCase
import app.transaction.TransactionItem
import app.transaction.TransactionMapper
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import wallet3.GetRemoteWalletUseCase
import wallet3.GetWalletsUseCase

class WalletTransactionsViewModel(
    private val getLocalWalletsUseCase: GetWalletsUseCase,
    private val getRemoteWalletsUseCase: GetRemoteWalletUseCase,
    private val getRemoteTransactionsUseCase: GetWalletTransactionsUseCase,
    private val getRemotePendingTransactionsUseCase: GetRemoteTransactionsUseCase
) : BasePaginatedViewModel<TransactionItem>() {

    /**
     * Once true, loadNextPage switches from the first phase to the second.
     */
    private var isLastPage = false
    private var remotePage: Int = 0
    /**
     * The second phase's page numbers are reported offset by remotePage, so the UI sees one
     * continuous sequence of pages.
     */
    private var pendingPage: Int = 0

    private val mutableCreditWallet = MutableLiveData<Wallet>()

    val creditWallet: LiveData<Wallet>
        get() = mutableCreditWallet

    /**
     * Loads the credit wallet as soon as the ViewModel is built, so creditWallet gets a value
     * without any call from the UI.
     */
    init {
        loadCreditWallet()
    }

    private fun retryLoadPage(page: Int, isRefresh: Boolean) {
        loadTransactionsPage(page, isRefresh)
    }

    private fun retryLoadPending(page: Int, isRefresh: Boolean) {
        loadPendingPage(page, isRefresh)
    }

    private fun retryLoadCreditWallet() {
        loadCreditWallet()
    }

    /**
     * Each page is delayed by 400 ms before mapping. A failure posts a retry that reloads the same
     * page with the same refresh flag.
     */
    private fun loadTransactionsPage(page: Int, isRefresh: Boolean) {
        getRemotePendingTransactionsUseCase
            .invoke(GetRemoteTransactionsUseCase.GetRemoteTransactionsParams(page))
            .delay(400, TimeUnit.MILLISECONDS)
            .map(::toTransactionItems)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { d -> onLoadPageStart(page, d) }
            .doAfterTerminate { onLoadPageTerminate(page) }
            .subscribe({ onPageLoaded(isRefresh, it) }, { onLoadPageError(page, isRefresh, it) })
            .addTo(disposables)
    }

    /**
     * A page is marked last only when meta.currentPage equals meta.lastPage. An empty page is not
     * posted; loadNextPage is called instead, which moves to the next remote page, or to the
     * second phase after the last one. The end flag posted here is false because the second phase
     * still follows.
     */
    private fun onPageLoaded(isRefresh: Boolean, list: PaginationObject<TransactionItem>) {
        remotePage = list.meta.currentPage
        isLastPage = remotePage == list.meta.lastPage
        if(list.list.isNotEmpty()) {
            mutablePage.value = Triple(list, false, isRefresh)
        } else {
            loadNextPage(isRefresh)
        }
    }

    private fun onLoadPageError(page: Int, isRefresh: Boolean, error: Throwable) {
        postFailure(error, page, retryAction = { retryLoadPage(page, isRefresh) })
    }

    private fun toTransactionItems(list: PaginationObject<Transaction>): PaginationObject<TransactionItem> {
        return PaginationObject(list.list.map { TransactionMapper().toItem(it) }, list.meta)
    }

    private fun onLoadPageStart(page: Int, d: Disposable) {
        postBoolean(true, page)
    }

    private fun onLoadPageTerminate(page: Int) {
        postBoolean(false, page)
    }

    /**
     * first throws if no CREDIT wallet exists, and uuid!! throws if its uuid is null. Both
     * failures reach onPendingError rather than the caller.
     */
    private fun loadPendingPage(page: Int, isRefresh: Boolean) {
        getLocalWalletsUseCase.execute(Unit)
            .subscribeOn(Schedulers.io())
            .map { list -> list.first { wallet -> wallet.walletType == Wallet.WalletType.CREDIT } }
            .flatMap { wallet ->
                getRemoteTransactionsUseCase
                    .invoke(GetWalletTransactionsUseCase.GetRemoteTransactionsParams(wallet.uuid!!, page))
                    .map(::toPendingTransactionItems)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { d -> onPendingStart(page, d) }
            .doAfterTerminate { onPendingTerminate(page) }
            .subscribe({ onPendingLoaded(isRefresh, it) }, { onPendingError(page, isRefresh, it) })
            .addTo(disposables)
    }

    private fun toPendingTransactionItems(list: PaginationObject<Transaction>): PaginationObject<TransactionItem> {
        return PaginationObject(list.list.map { TransactionMapper().toItem(it) }, list.meta)
    }

    /**
     * For example, if the first phase ended at remotePage 3, pending page 1 is reported as page 4.
     */
    private fun onPendingStart(page: Int, d: Disposable) {
        postBoolean(true, page + remotePage)
    }

    private fun onPendingTerminate(page: Int) {
        postBoolean(false, page + remotePage)
    }

    /**
     * The list is posted even when it is empty. The end flag is set only when both the pending
     * pages and the first phase have reached their last page.
     */
    private fun onPendingLoaded(isRefresh: Boolean, list: PaginationObject<TransactionItem>) {
        pendingPage = list.meta.currentPage
        mutablePage.value = Triple(
            list,
            pendingPage == list.meta.lastPage && isLastPage,
            isRefresh
        )
    }

    private fun onPendingError(page: Int, isRefresh: Boolean, error: Throwable) {
        postFailure(error, page + remotePage, retryAction = { retryLoadPending(page, isRefresh) })
    }

    /**
     * This is the local lookup that runs at init. It drives the general loading flag rather than a
     * per-page one.
     */
    private fun loadCreditWallet() {
        getLocalWalletsUseCase.execute(Unit)
            .map { list -> list.first { wallet -> wallet.walletType == Wallet.WalletType.CREDIT } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { d -> onCreditWalletStart(d) }
            .doAfterTerminate { onCreditWalletTerminate() }
            .subscribe({ onCreditWalletLoaded(it) }, { onCreditWalletError(it) })
            .addTo(disposables)

    }

    private fun onCreditWalletStart(d: Disposable) {
        setLoading(true)
    }

    private fun onCreditWalletTerminate() {
        setLoading(false)
    }

    private fun onCreditWalletLoaded(wallet: Wallet) {
        mutableCreditWallet.value = wallet
    }

    private fun onCreditWalletError(error: Throwable) {
        // Retrying repeats the whole local lookup.
        handleFailure(error, action = ::retryLoadCreditWallet)
    }

    /**
     * With true, all counters go back to zero, so loading restarts at page 1 of the first phase.
     * With false, loading continues from where paging stopped.
     */
    fun refresh(isRefresh: Boolean) {
        if(isRefresh) {
            isLastPage = false
            remotePage = 0
            pendingPage = 0
        }
        loadNextPage(isRefresh)
    }

    // Page through the remote transactions first, then through the credit wallet's transactions
    private fun loadNextPage(isRefresh: Boolean) {
        if(!isLastPage) {
            loadTransactionsPage(remotePage + 1, isRefresh)
        } else {
            loadPendingPage(pendingPage + 1, isRefresh)
        }
    }

    /**
     * Fetches the wallets from remote and replaces creditWallet. On error, the retry action is
     * this same method, so each retry starts a new subscription.
     */
    fun observeCreditWallet() {
        addDisposable(
            getRemoteWalletsUseCase.execute(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.first { wallet -> wallet.walletType == Wallet.WalletType.CREDIT } }
                .subscribeBy(onError = { handleFailure(it, action = ::observeCreditWallet) }, onSuccess = {
                    mutableCreditWallet.value = it
                })
        )
    }
}
