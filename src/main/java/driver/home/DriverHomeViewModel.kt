/*
 * Drives the driver home screen. On construction it starts a set of Rx subscriptions for ride
 * status, performance, news, debt mode, wallet interest, the points system and vehicle type, and
 * publishes their results through LiveData on the main thread. The three nullable Disposable
 * fields track the subscriptions that get torn down and restarted, and every subscription is also
 * registered with the base class's disposables. Several streams resubscribe themselves from
 * doAfterTerminate when they complete or fail. Most failures go to handleKnownFailure or
 * handleFailure with a lambda that re-runs the same method.
 */
package driver.home

import analytics.CompositeAnalytics
import analytics4.DriverAnalyticsEvents
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.NewsFetcher
import app.configuration2.ConfigurationRepository2
import app.dispatch.BaseViewModel
import app.home2.HomeUI
import app.home2.NewsItem
import app.home2.NewsMapper
import app.ridestatus2.ServiceTypesObserver
import app.ridestatus2.KnownServiceTypesObserverParams
import app.startup.DebtModeUseCase
import app.startup.PerformanceBonusFeatureUseCase
import app.user.GetUserUseCase
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.DebtMode
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.performance.Performance
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.vehicletype.VehicleType
import failure.retryWithBackoff
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import performance2.PerformanceFetchUseCase
import performance2.PerformanceListUseCase
import performance2.PerformanceParams
import realtimestatus.ObserveRealTimeStatusUseCase
import servicetype.ServiceType
import usecase.ActiveStatusUtils
import usecase.UserUseCase
import vehicletype.GetSupportedVehicleTypeUseCase
import wallet3.IsWalletInterestEnabledUseCase

/**
 * Each dependency is used by one or more of the observe methods below.
 * isPointsSystemEnabledUseCase and getSupportedVehicleTypeUseCase are each subscribed from two
 * different methods.
 */
internal class DriverHomeViewModel(private val sendDriverModeUseCase: UserUseCase,
                                   private val getPerformanceUpdatesUseCase: PerformanceFetchUseCase,
                                   private val getNewsUseCase: NewsFetcher,
                                   private val getUserUpdatesUseCase: GetUserUseCase,
                                   private val getRealTimeStatusUpdateUseCase: ObserveRealTimeStatusUseCase,
                                   private val getDriverDebtModeUseCase: DebtModeUseCase,
                                   private val isWalletInterestEnabledUseCase: IsWalletInterestEnabledUseCase,
                                   private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
                                   private val isPointsSystemEnabledUseCase: PerformanceBonusFeatureUseCase,
                                   private val getPerformancesUseCase: PerformanceListUseCase,
                                   private val getFinishedServiceUpdateUseCase: ServiceTypesObserver,
                                   private val analyticsService: CompositeAnalytics,
                                   private val getLocalConfigRepository: ConfigurationRepository2) : BaseViewModel() {

    /**
     * Holds only the latest sendDriverMode request, so a new call cancels the previous one before
     * it starts another.
     */
    private var driverModeDisposable: Disposable? = null
    /**
     * Assigned after subscribe returns; the status stream's doAfterTerminate disposes it before
     * restarting observeRideStatus.
     */
    private var combinedStateDisposable: Disposable? = null
    /**
     * The merged service-type subscription; it is disposed at the start of each
     * observeServiceTypes call and in onCleared.
     */
    private var serviceTypesDisposable: Disposable? = null

    /**
     * Written from two places: values from observePerformanceUpdates, and the first element of the
     * list loaded in observePointsSystem (via postValue).
     */
    private val mutablePerformance: MutableLiveData<Performance> = MutableLiveData()
    val performance: LiveData<Performance> = mutablePerformance

    // region News
    private val mutableServiceTypes: MutableLiveData<List<NewsItem>> = MutableLiveData()
    /**
     * Despite its name, holds the news list from observeNews, with each item mapped through
     * NewsMapper.
     */
    val serviceTypes: LiveData<List<NewsItem>> = mutableServiceTypes
    // endregion

    // region RideStatus
    private val mutableRideStatus: MutableLiveData<HomeUI> = MutableLiveData()
    val rideStatus: LiveData<HomeUI> = mutableRideStatus
    // endregion

    // region driverModeFailure
    private val mutableFailure: MutableLiveData<Failure> = MutableLiveData()
    /**
     * Set only when sendDriverMode fails with something other than Failure.DriverIsInDebt.
     */
    val failure2: LiveData<Failure> = mutableFailure
    // endregion

    //region debtMode

    private val mutableDebtMode: MutableLiveData<DebtMode> = MutableLiveData()
    /**
     * Receives a value only when the driver is in debt mode; nothing here resets it to a non-debt
     * value.
     */
    val debtMode: LiveData<DebtMode> = mutableDebtMode
    //endregion

    // region MyCars
    private val mutableMyCarsEnabled: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set to false for any vehicle type other than CAR; for CAR it comes from the configuration
     * check in observeMyCarsFeature.
     */
    val myCarsEnabled: LiveData<Boolean> = mutableMyCarsEnabled

    // endregion

    init {
        // Each call starts an independent subscription, so the ride-status and points-system
        // checks each subscribe to isPointsSystemEnabledUseCase separately.
        observeRideStatus()
        observePerformanceUpdates()
        observeNews()
        observeDebtMode()
        prefetchWalletInterest()
        observePointsSystem()
        observeVehicleType()
    }

    override fun isSessionObservable() = false

    override fun onCleared() {
        // Disposal does not trigger the doAfterTerminate restarts, because those run only on
        // completion or error, so the service-type loop stops here.
        serviceTypesDisposable?.dispose()
        super.onCleared()
    }

    private fun observeRideStatus() {
        // combineLatest emits only after all four sources have emitted once. The status stream is
        // seeded with an empty RealTimeStatus so the home UI can render before the first real
        // status arrives. distinctUntilChanged() drops only consecutive repeats of a status.
        Observable.combineLatest(
                getUserUpdatesUseCase.getUser(Unit).map { it.inDriverMode },
                getRealTimeStatusUpdateUseCase.execute(Unit)
                        .startWith(RealTimeStatus(null, null))
                        .distinctUntilChanged()
                        .doAfterTerminate {
                            // When the status stream completes or errors, the whole combined
                            // subscription is discarded and rebuilt. This also resubscribes the
                            // user, vehicle-type and points sources.
                            combinedStateDisposable!!.dispose()
                            observeRideStatus()
                        },
                getSupportedVehicleTypeUseCase.execute(Unit).toObservable(),
                isPointsSystemEnabledUseCase(Unit).toObservable(),
                { isActive, status, vehicleType, isPointsSystemEnabled ->
                    val currentService = status.currentService
                    // Case order matters: outside driver mode the UI is always Express, even if a
                    // service is active. An active current service wins next, and Standard is the
                    // fallback.
                    if (!isActive) {
                        HomeUI(ServiceType.ServiceSubtype.ExpressType, vehicleType, isPointsSystemEnabled)
                    } else if (currentService != null && currentService.isActive) {
                        // Tracked on every combined emission while a service is active, including
                        // emissions caused only by user, vehicle-type or points changes.
                        analyticsService.trackEvent(DriverAnalyticsEvents.currentService(currentService.type.name, currentService.state.name))
                        HomeUI(ServiceType.fromService(currentService), vehicleType, isPointsSystemEnabled)
                    } else {
                        HomeUI(ServiceType.ServiceSubtype.StandardType, vehicleType, isPointsSystemEnabled)
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { mutableRideStatus.value = it },
                        {
                            // A debt failure also triggers a debt-mode load; it is then still
                            // handled like any other failure, with a retry that re-runs
                            // observeRideStatus.
                            if (it is Failure.DriverIsInDebt) observeDebtMode()
                            handleKnownFailure(toFailure(it) { observeRideStatus() })
                        }
                ).also {
                    combinedStateDisposable = it
                    addDisposable(it)
                }
    }

    private fun observeMyCarsFeature() {
        // The check is true when at least one feature is MyCars and shows on the HOME_ITEMS
        // screen; an empty feature list gives false.
        getLocalConfigRepository.getConfiguration()
                .map { it.features.any { feature -> feature is Feature.MyCars && feature.hasScreen(Feature.ShowIn.Screen.HOME_ITEMS) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { mutableMyCarsEnabled.value = it },
                        { handleFailure(it) { observeMyCarsFeature() } }
                )
                .addTo(disposables)
    }

    /**
     * The emitted value is discarded, so only the use case's own side effects matter. Errors that
     * reach the subscriber are ignored.
     */
    private fun prefetchWalletInterest() {
        isWalletInterestEnabledUseCase.execute(IsWalletInterestEnabledUseCase.Parameters(true))
                .retryWithBackoff(4, 2.0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
                .subscribe({}, { /* Swallow */ })
                .addTo(disposables)
    }

    private fun observePointsSystem() {
        // A false value or an error does nothing. A true value starts service-type observation and
        // one performance load.
        addDisposable(isPointsSystemEnabledUseCase(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (it) {
                                observeServiceTypes()
                                // An empty list leaves performance unchanged. Otherwise only the
                                // first performance is posted, and load errors are ignored.
                                addDisposable(getPerformancesUseCase.loadPerformances(PerformanceParams())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                { if (it.isNotEmpty()) mutablePerformance.postValue(it[0]) },
                                                { /* Swallow */ })
                                )
                            }
                        },
                        { /* Swallow */ }
                ))
    }

    /**
     * Loads the performances when the points system is disabled.
     */
    fun refreshPointsPerformances() {
        // The loaded list is discarded through ignoreElement and nothing is posted to performance
        // here. Errors are swallowed.
        addDisposable(
                isPointsSystemEnabledUseCase(Unit)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapCompletable { isPointsSystemEnabled ->
                            if (isPointsSystemEnabled) {
                                // When the points system is enabled, this completes at once
                                // without any request.
                                Completable.complete()
                            } else {
                                getPerformancesUseCase.loadPerformances(PerformanceParams())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .ignoreElement()
                            }
                        }
                        .subscribe({}, { /* Swallow */ }))
    }

    // region Driver Service Modes
    fun sendDriverMode(mode: Boolean) {
        // The disposed request is also still held by addDisposable from the earlier call;
        // disposing it twice is harmless in RxJava.
        driverModeDisposable?.dispose()
        driverModeDisposable = sendDriverModeUseCase.getUser(ActiveStatusUtils.checkActive(mode))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Entering driver mode triggers a debt-mode check; leaving driver mode does
                    // nothing more.
                    if (it.inDriverMode)
                        observeDebtMode()
                }, {
                    // A debt failure is not reported through failure2. The debt-mode load may
                    // publish to debtMode instead.
                    if (it is Failure.DriverIsInDebt) {
                        observeDebtMode()
                    } else {
                        // The retry lambda re-sends the same mode value.
                        mutableFailure.value = toFailure(it) { sendDriverMode(mode) }
                    }
                })
                .also {
                    addDisposable(it)
                }
    }
    // endregion Driver Service Modes

    // region Service Types
    private fun observeServiceTypes() {
        // Disposing first keeps restarts from stacking parallel merged subscriptions.
        serviceTypesDisposable?.dispose()
        // Creates one observer per KnownServiceTypes value. If any one of them completes or
        // errors, the method reruns and rebuilds all of them. For example, with three known types,
        // three streams are merged, and one ending resubscribes all three.
        val knownGetServiceTypesObservables = KnownServiceTypes.values()
                .map { getFinishedServiceUpdateUseCase.execute(KnownServiceTypesObserverParams(it)).doAfterTerminate { observeServiceTypes() } }

        // Each emission from any service type starts a new performance load whose result is
        // discarded.
        serviceTypesDisposable = Observable.merge(knownGetServiceTypesObservables)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    addDisposable(getPerformancesUseCase.loadPerformances(PerformanceParams())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .ignoreElement()
                            .subscribe())
                }, {
                    handleKnownFailure(toFailure(it) { observeServiceTypes() })
                })

        serviceTypesDisposable?.let { addDisposable(it) }
    }
    // endregion


    // region DebtMode
    private fun observeDebtMode() {
        // Called from init, after a ride-status debt failure and from sendDriverMode. Each call
        // adds a new subscription, and only results that are in debt mode are published.
        getDriverDebtModeUseCase(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { if (it.inDebtMode) mutableDebtMode.value = it },
                        {
                            handleFailure(it) { observeDebtMode() }
                        }
                )
                .addTo(disposables)
    }

    // endregion


    // region VehicleType
    private fun observeVehicleType() {
        // CAR defers to the configuration check; any other type disables My Cars straight away.
        getSupportedVehicleTypeUseCase.execute(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { if (it == VehicleType.CAR) observeMyCarsFeature() else mutableMyCarsEnabled.value = false },
                        {
                            handleFailure(it) { observeVehicleType() }
                        }
                )
                .addTo(disposables)
    }

    // endregion

    // region Performance
    private fun observePerformanceUpdates() {
        // Resubscribes after completion or error. An error also goes to handleKnownFailure with a
        // retry that re-runs this method.
        addDisposable(getPerformanceUpdatesUseCase.fetchPerformance(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { observePerformanceUpdates() }
                .subscribe({ mutablePerformance.value = it }, {
                    handleKnownFailure(toFailure(it) { observePerformanceUpdates() })
                }))
    }
    // endregion

    // region News
    private fun observeNews() {
        // The loading flag is set on subscribe and cleared after the stream ends. Each news item
        // gets a new NewsMapper before the list is published.
        addDisposable(getNewsUseCase.getNews(Unit)
                .map { newsList -> newsList.map { NewsMapper().toNewsItem(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe({ mutableServiceTypes.value = it }, { handleFailure(it) { observeNews() } })
        )
    }
    //endregion

}
