package app.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.configuration2.ConfigurationRepository2
import app.dispatch.BaseViewModel
import app.provision.repo.GetEarningsBreakDownWithWalletsUseCase
import app.ridestatus2.ServiceTypesObserver
import app.ridestatus2.KnownServiceTypesObserverParams
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.wallet.LoanBalance
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import wallet.usecase.ClearWalletsUseCase
import wallet2.WalletState
import wallet2.WalletStateMapper
import wallet3.GetLoanBalanceUseCase

/**
 *    Interacts with the Wallet Use Cases and manages the required Data
 */
class WalletViewModel(
    private val getEarningsAndWalletsUseCase: GetEarningsBreakDownWithWalletsUseCase,
    private val getFinishedServiceUpdateUseCase: ServiceTypesObserver,
    private val getFinishedFinishedDorraLioOperationUpdatesUseCase: ClearWalletsUseCase,
    private val configurationRepository: ConfigurationRepository2,
    private val getLoanBalanceUseCase: GetLoanBalanceUseCase
) : BaseViewModel() {

    private val mutableEarnings = MutableLiveData<WalletState>()
    val earnings: LiveData<WalletState> = mutableEarnings

    private val mutableTopUpEnabled = MutableLiveData<Boolean>()
    val topUpEnabled: LiveData<Boolean> = mutableTopUpEnabled

    private val mutableLoanBalance = MutableLiveData<Pair<LoanBalance, String>>()
    val loanBalance: LiveData<Pair<LoanBalance, String>> = mutableLoanBalance

    private var fetchDisposable: Disposable? = null

    /**
     * Update streams and the top-up flag start at construction. Earnings load only once an update
     * emits or fetchEarnings is called.
     */
    init {
        fetchServiceUpdates()
        loadTopUpFeature()
    }

    override fun isSessionObservable(): Boolean = false

    /**
     *     Check if the Top Up configuration has been enabled and then
     *     push that to the mutable live data.
     */
    private fun loadTopUpFeature() {
        // If the configuration has no TopUp feature, top-up is reported as disabled.
        val disposable = configurationRepository.getConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess =
                {
                    val topUpFeature = it.features.find { it is Feature.TopUp }
                    mutableTopUpEnabled.value = topUpFeature?.isEnabled ?: false
                },
                onError = { mutableTopUpEnabled.value = false }
            )

        addDisposable(disposable)
    }

    /**
     *    Fetch the Earnings detail from the Use Case. If the fetch is called in
     *    the background, we shouldn't show a loading view
     *
     *    @param backgroundRefresh
     *        Flag to indicate whether the refresh should be done in the background or
     *        if it should trigger UI loading indicators.
     *        The default is set ot false.
     *
     */
    fun fetchEarnings(backgroundRefresh: Boolean = false) {
        // The loading view shows only for foreground fetches but is always cleared on termination.
        // A retry from the failure handler uses the default, so it shows loading.
        val disposable = getEarningsAndWalletsUseCase(Unit)
            .map {
                WalletStateMapper(backgroundRefresh).toWalletState(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(!backgroundRefresh) }
            .doAfterTerminate { setLoading(false) }
            .subscribe({
                // The loan balance is refetched after every successful earnings load, so it stays
                // in step with the earnings.
                fetchLoanBalance()
                mutableEarnings.postValue(it)
            }, {
                handleFailure(it) {
                    fetchEarnings()
                }
            })

        addDisposable(disposable)
    }

    /**
     *    Subscribe to all the service type updates and build out a single disposable
     */
    private fun fetchServiceUpdates() {
        // The previous merged subscription is disposed before rebuilding, so updates never come
        // from two sets of streams at once.
        fetchDisposable?.dispose()
        val rxList = mutableListOf<Observable<Unit>>()

        // There is one stream per known service type, plus the wallet-clear stream below. Any
        // emission from them refreshes earnings.
        KnownServiceTypes.values().forEach {
            val job = getFinishedServiceUpdateUseCase
                .execute(KnownServiceTypesObserverParams(it))
                .doAfterTerminate {
                    fetchServiceUpdates()
                }

            rxList.add(job)
        }

        rxList.add(getFinishedFinishedDorraLioOperationUpdatesUseCase(Unit)
            .doAfterTerminate {
                fetchServiceUpdates()
            })

        fetchDisposable = Observable
            .merge(rxList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                fetchEarnings()
            }, {
                // The failure offers a rebuild of the update streams as its retry action.
                handleKnownFailure(toFailure(it) { fetchServiceUpdates() })
            })

        fetchDisposable?.let { addDisposable(it) }
    }

    /**
     *     Retrieve the users Loan Balance corresponding (in their currency)
     */
    private fun fetchLoanBalance() {
        // The configured currency is both sent with the loan request and paired with the returned
        // balance.
        val disposable = configurationRepository.getCountryCity()
            .map { it.currency }
            .flatMap {   currency ->
                val loanDisposable = getLoanBalanceUseCase.execute(GetLoanBalanceUseCase.Params(currency))
                    .map { balance -> balance to currency }

                loanDisposable
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { value ->
                    mutableLoanBalance.value = value
                },
                // A failed lookup leaves the last loan balance in place.
                onError = { }
            )

        addDisposable(disposable)
    }

}
