/*
 * Keeps a driver's rating and performance summary as LiveData for the UI. Construction loads the
 * rating once and merges one finished-service stream per known service type, and each emission of
 * that merged stream calls loadPerformance. loadPerformance zips the first performance record with
 * the configuration and the daily bonuses, maps them into a PerformanceUI and posts it on the main
 * thread, with the loading state set around the request. On failure, each load passes
 * handleFailure a lambda that repeats the same load. toRatingUi combines the latest cached values
 * into DriverStats.
 */
package app.di.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ridestatus2.ServiceTypesObserver
import app.ridestatus2.KnownServiceTypesObserverParams
import app.dispatch.BaseViewModel
import app.analytics.DriverStats
import app.startup.GetConfigurationUseCase
import app.user.GetDriverRatingUseCaseParams
import app.user.GetDriverRatingUseCase
import app.ui.performance.PerformanceMapper
import app.ui.performance.PerformanceUI
import com.gartara.domain.entity.configuration.KnownServiceTypes
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import performance2.DailyBonusesUseCase
import performance2.PerformanceListUseCase
import performance2.PerformanceParams

class PerformanceViewModel(
    getPerformancesUseCase: PerformanceListUseCase,
    getFinishedServiceUpdateUseCase: ServiceTypesObserver,
    getLocalConfigurationUseCase: GetConfigurationUseCase,
    getBonusPointsUseCase: DailyBonusesUseCase,
    getDriverRatingUseCase: GetDriverRatingUseCase
) : BaseViewModel() {
    /**
     * Holds the current merged service stream so that a restart can dispose it before subscribing
     * again. The same Disposable is also added to the shared disposables.
     */
    private var fetchDisposable: Disposable? = null
    private val performancesUseCase = getPerformancesUseCase
    private val finishedServiceUpdateUseCase = getFinishedServiceUpdateUseCase
    private val localConfigurationUseCase = getLocalConfigurationUseCase
    private val bonusPointsUseCase = getBonusPointsUseCase
    private val driverRatingUseCase = getDriverRatingUseCase
    /**
     * The mutable holders stay private, and callers get only the read-only views through
     * getPerformance and getRating.
     */
    private val mutablePerformance = MutableLiveData<PerformanceUI>()
    private val performance: LiveData<PerformanceUI> = mutablePerformance
    private val mutableRating = MutableLiveData<Float>()
    private val rating: LiveData<Float> = mutableRating

    /**
     * Only the rating and the service stream start here. The performance loads when a service
     * finishes or when loadPerformance is called.
     */
    init {
        loadDriverRating()
        loadServiceUpdates()
    }

    override fun isSessionObservable() = false
    fun getRating(): LiveData<Float> = rating

    fun getPerformance(): LiveData<PerformanceUI> {
        return performance
    }

    private fun loadDriverRating() {
        // The result is observed on the main thread because LiveData's value setter must run
        // there.
        driverRatingUseCase.getSingle(GetDriverRatingUseCaseParams(forceRefresh = false))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mutableRating.value = it }
            ) { handleFailure(it) { loadDriverRating() } }
            .addTo(disposables)
    }

    // Reloads the performance whenever a service of any known type finishes; resubscribes once a stream ends.
    private fun loadServiceUpdates() {
        // Ensures only one merged stream is active. Disposing does not trigger doAfterTerminate,
        // so this does not recurse.
        fetchDisposable?.dispose()
        // Each stream restarts the whole merge from doAfterTerminate when it completes or errors.
        // Streams disposed by the merge or by the restart do not run that callback.
        val observers = KnownServiceTypes.values()
            .map {
                finishedServiceUpdateUseCase.execute(
                    KnownServiceTypesObserverParams(it)
                ).doAfterTerminate { loadServiceUpdates() }
            }

        // An emission's value is ignored and only triggers a full reload. The error callback does
        // nothing, so restarting is left to doAfterTerminate.
        val disposable = Observable.merge(observers)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadPerformance() }, { })

        // This is assigned after the old stream was disposed at the top, so only the newest
        // subscription is kept.
        fetchDisposable = disposable
        addDisposable(disposable)
    }

    fun loadPerformance() {
        // zip emits only when all three Singles succeed. If any fails, or first() throws on an
        // empty result, nothing is posted and handleFailure receives the error.
        addDisposable(
            Single.zip(
                performancesUseCase.loadPerformances(
                    PerformanceParams()
                ).map { it.first() },
                localConfigurationUseCase.getConfiguration(Unit),
                bonusPointsUseCase.getDailyBonuses(Unit),
                { performance, configuration, bonuses ->
                    PerformanceMapper(
                        configuration.minAcceptableCompletionRate,
                        bonuses
                    ).toPerformanceUI(performance)
                }
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    { result ->
                        mutablePerformance.value = result
                    }
                ) { handleFailure(it) { loadPerformance() } }
        )
    }

    /**
     * Before any performance arrives, only the rating is passed. The rating defaults to 0 when not
     * yet loaded.
     */
    fun toRatingUi(): DriverStats {
        val value = mutablePerformance
            .value
        val rating = rating.value ?: 0f

        return value
            ?.run {
                // Once a performance exists, every field except the rating comes from it, and the
                // rating comes from the rating LiveData.
                DriverStats(
                    rating,
                    points,
                    completionRate,
                    minimumAcceptableCompletionRate,
                    dailyBonuses
                )
            } ?: run {
            DriverStats(rating)
        }
    }
}
