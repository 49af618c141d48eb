/*
 * Starts a set of independent loads from its init block and exposes their results as LiveData plus
 * a one-shot tick stream. Each load subscribes to a use case's Rx source, usually working on the
 * io scheduler and delivering on the main thread, and writes the result into a private
 * MutableLiveData whose read-only view the UI observes. Every subscription is added to the
 * inherited disposables. Most loads pass handleFailure a lambda that re-runs the same load on
 * error. A daemon Timer and a Handler emit the tick, and onCleared cancels the timer so no tick is
 * posted afterwards.
 */
package presentation.ui.main

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.configuration2.ConfigurationRepository2
import app.configuration4.ConfigurationUI
import app.dispatch.BaseViewModel
import app.model4.RequestStatus
import navigation.TickInterval
import app.user.GetDriverRatingUseCaseParams
import app.user.GetDriverRatingUseCase
import app.user.GetNormeDorVehicleMappingsUseCase
import app.user.UserLoader
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.transaction.PendingTopUp
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicletype.VehicleType
import com.gartara.domain.entity.withdraw.WithdrawStatus
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import messaging.ObserveUnreadCountUseCase
import app.domain.usecase.SetTopUpNotificationStatusParams
import app.domain.usecase.SetTopUpNotificationUseCase
import app.provision.repo.PendingTopUpUseCase
import app.startup.GetCountryCityUseCase
import app.startup.PerformanceBonusFeatureUseCase
import app.startup.UpdateFcmTokenUseCase
import vehicletype.GetSupportedVehicleTypeUseCase
import withdrawal.GetWithdrawStatusUseCase
import withdrawal.LogoutUseCase

internal class MainViewModel(
    private val updateFcmTokenUseCase: UpdateFcmTokenUseCase,
    private val getMessageBadgeUpdatesUseCase: ObserveUnreadCountUseCase,
    private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
    private val isPointsSystemEnabledUseCase: PerformanceBonusFeatureUseCase,
    private val getWithdrawStatusUpdatesUseCase: GetWithdrawStatusUseCase,
    private val checkSavedWithdrawStatusUseCase: LogoutUseCase,
    private val getNormeDorMappingUseCase: GetNormeDorVehicleMappingsUseCase,
    private val getRemoteUserUseCase: UserLoader,
    private val getDriverRatingUseCase: GetDriverRatingUseCase,
    private val countryAndCityUseCase: GetCountryCityUseCase,
    private val getPendingWalletTopUp: PendingTopUpUseCase,
    private val setTopUpNotificationUseCase: SetTopUpNotificationUseCase,
    private val configurationRepository: ConfigurationRepository2
) : BaseViewModel() {

    /**
     * A PublishSubject replays nothing, so a subscriber to ticks that arrives after the single
     * scheduled emission never sees it.
     */
    private val tickSubject = PublishSubject.create<Unit>()
    val ticks: Observable<Unit> = tickSubject

    private val _messageCountLiveData = MutableLiveData<Int>()
    val messageBadgeCount: LiveData<Int> = _messageCountLiveData

    /**
     * Passing true makes the timer thread a daemon, so a pending tick does not keep the process
     * alive.
     */
    private val timer = Timer(true)

    private val _vehicleType = MutableLiveData<VehicleType>()
    private val vehicleType: LiveData<VehicleType> = _vehicleType

    private val _uiState = MutableLiveData<ConfigurationUI>()
    val uiState: LiveData<ConfigurationUI> = _uiState


    private val _withdrawStatus = MutableLiveData<WithdrawStatus>()
    val withdrawStatus: LiveData<WithdrawStatus> = _withdrawStatus

    private val _countryCity = MutableLiveData<CountryCity>()
    private val countryCity: LiveData<CountryCity> = _countryCity

    /**
     * Holds three states: null after clearLoading (also the initial value), true after showLoading
     * and false after hideLoading. The three setters use postValue, so they may be called from any
     * thread.
     */
    private val _loading = MutableLiveData<Boolean?>(null)
    val loadingState: LiveData<Boolean?> = _loading

    /**
     * Each call below starts its own subscription and returns at once, so results arrive in
     * whatever order the sources finish, not in the order listed.
     */
    init {
        loadInitialState()
        observeVehicleTypes()
        updateFcmToken()
        scheduleTicks()
        observeWithdrawStatus()
        loadNormeDorMapping()
        loadRemoteUser()
        loadDriverRating()
        loadCountryCity()
        loadPendingTopUp()
    }

    private fun loadDriverRating() {
        // On error, the retry lambda calls loadDriverRating again, which issues a fresh request
        // and adds a fresh subscription.
        getDriverRatingUseCase.getSingle(GetDriverRatingUseCaseParams(true))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { rating -> onDriverRatingLoaded(rating) },
                { e -> handleFailure(e) { loadDriverRating() } }
            )
            .addTo(disposables)
    }

    private fun onDriverRatingLoaded(rating: Float) {
    }

    private fun loadNormeDorMapping() {
        getNormeDorMappingUseCase.getSingle(true)
            .subscribe(
                { mapping -> onNormeDorMappingLoaded(mapping) },
                { error -> onNormeDorMappingError(error) }
            )
            .addTo(disposables)
    }

    private fun onNormeDorMappingLoaded(mapping: List<Any>) {
    }

    private fun onNormeDorMappingError(error: Throwable) {
    }

    // Emits a single tick on the thread that created the view model once the interval has passed.
    private fun scheduleTicks() {
        // The no-argument Handler binds to the Looper of the calling thread, so the view model
        // must be constructed on a thread that has one.
        val handler = Handler()
        // This schedule overload runs the task once after the delay in milliseconds; it does not
        // repeat.
        timer.schedule(TickTask(handler, this), TickInterval.value().toLong())
    }

    private fun updateFcmToken() {
        updateFcmTokenUseCase(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onFcmTokenUpdated() },
                { error -> onFcmTokenError(error) }
            )
            .addTo(disposables)
    }

    private fun onFcmTokenUpdated() {
    }

    private fun onFcmTokenError(error: Throwable) {
    }

    private fun loadInitialState() {
        // zip emits only after all three Singles succeed. If, say, the vehicle type and points
        // flag arrive but the country/city call fails, the retry lambda re-runs all three
        // requests.
        addDisposable(
            Single.zip(
                getSupportedVehicleTypeUseCase.execute(Unit),
                isPointsSystemEnabledUseCase.invoke(Unit),
                configurationRepository.getCountryCity()
            ) { type, pointsEnabled, city ->
                combineInitialState(type, pointsEnabled, city)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        _uiState.value = it
                    },
                    onError = { e -> handleFailure(e) { loadInitialState() } }
                )
        )
    }

    private fun combineInitialState(
        type: VehicleType,
        pointsEnabled: Boolean,
        city: CountryCity
    ): ConfigurationUI {
        // Only the country of the CountryCity is carried into the UI state; the city part is
        // dropped here.
        return ConfigurationUI(type, pointsEnabled, city.country)
    }

    private fun loadCountryCity() {
        countryAndCityUseCase.invoke(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { city -> onCountryCityLoaded(city) },
                { e -> handleFailure(e) { loadCountryCity() } }
            )
            .addTo(disposables)
    }

    private fun onCountryCityLoaded(city: CountryCity) {
        // postValue hands the value to the main thread later, so a read of countryCity right after
        // this call may still return the previous value.
        _countryCity.postValue(city)
    }

    private fun loadPendingTopUp() {
        getPendingWalletTopUp(Unit)
            .flatMap { pendingTopUp -> createPendingTopUpFlow(pendingTopUp) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { job -> onPendingTopUpLoaded(job) },
                { e -> handleFailure(e) { loadPendingTopUp() } }
            )
            .addTo(disposables)
    }

    /**
     * rxSingle runs the block as a coroutine on the default dispatcher, since no context is given.
     * The Single succeeds with the Job returned by launch. Because a parent coroutine completes
     * only after its children, the emission waits until the notification flow finishes collecting.
     * When isPending is false, the child does nothing and the Single succeeds at once.
     */
    private fun createPendingTopUpFlow(pendingTopUp: PendingTopUp): Single<Job> {
        return rxSingle {
            launch {
                if (pendingTopUp.isPending) {
                    // Collecting the returned flow is what drives it; without collect() the status
                    // update would never run.
                    setTopUpNotificationUseCase(SetTopUpNotificationStatusParams(RequestStatus.PENDING))
                        .collect()
                }
            }
        }
    }

    private fun onPendingTopUpLoaded(job: Job) {
    }

    /**
     * Public, and also called from init. Each call adds another subscription to disposables;
     * earlier ones are not disposed.
     */
    fun loadRemoteUser() {
        getRemoteUserUseCase.load(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user -> onRemoteUserLoaded(user) },
                { e -> handleFailure(e) { loadRemoteUser() } }
            )
            .addTo(disposables)
    }

    private fun onRemoteUserLoaded(user: User) {
    }

    private fun observeVehicleTypes() {
        getSupportedVehicleTypeUseCase.execute(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    _vehicleType.value = it
                },
                onError = { e -> handleFailure(e) { observeVehicleTypes() } }
            )
            .addTo(disposables)
    }

    private fun observeWithdrawStatus() {
        getWithdrawStatusUpdatesUseCase.execute(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { status -> onWithdrawStatusChanged(status) },
                { error -> onWithdrawStatusError(error) }
            )
            .addTo(disposables)
    }

    /**
     * A null status is ignored, so withdrawStatus keeps its last non-null value instead of being
     * cleared.
     */
    private fun onWithdrawStatusChanged(status: WithdrawStatus?) {
        if (status != null) {
            // Direct value assignment is only allowed on the main thread; the
            // observeOn(mainThread) upstream guarantees that.
            _withdrawStatus.value = status
        }
    }

    private fun onWithdrawStatusError(error: Throwable) {
    }

    fun showLoading() {
        _loading.postValue(true)
    }

    fun hideLoading() {
        _loading.postValue(false)
    }

    fun clearLoading() {
        _loading.postValue(null)
    }

    /**
     * Unlike the loads started in init, this runs only when the UI calls it. Errors go to a
     * dedicated handler rather than to handleFailure with a retry.
     */
    fun checkSavedWithdrawStatus() {
        checkSavedWithdrawStatusUseCase.execute(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    onSavedWithdrawStatusChecked()
                },
                { error -> onSavedWithdrawStatusError(error) }
            )
            .addTo(disposables)
    }

    private fun onSavedWithdrawStatusChecked() {
    }

    private fun onSavedWithdrawStatusError(error: Throwable) {
    }

    /**
     * Not started from init, so messageBadgeCount stays empty until the UI calls this. Every call
     * adds another subscription, and each one writes into the same LiveData.
     */
    fun loadMessageBadgeCount() {
        getMessageBadgeUpdatesUseCase.execute(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { count -> onMessageBadgeCountLoaded(count) },
                { error -> onMessageBadgeError(error) }
            )
            .addTo(disposables)
    }

    private fun onMessageBadgeCountLoaded(count: Int) {
        // The value is assigned directly rather than posted, which relies on the
        // observeOn(mainThread) in loadMessageBadgeCount.
        this._messageCountLiveData.value = count
    }

    private fun onMessageBadgeError(error: Throwable) {
    }

    /**
     * run executes on the timer's background thread. Posting through the handler moves the onNext
     * call onto the handler's Looper thread, so ticks subscribers are called there.
     */
    private class TickTask(
        private val handler: Handler,
        private val viewModel: MainViewModel
    ) : TimerTask() {
        override fun run() {
            handler.post { postTick() }
        }

        private fun postTick() {
            viewModel.tickSubject.onNext(Unit)
        }
    }

    /**
     * cancel stops the pending one-shot TickTask so it cannot post a tick to a cleared view model.
     * purge then drops cancelled tasks from the timer queue. super.onCleared runs last.
     */
    override fun onCleared() {
        timer.cancel()
        timer.purge()
        super.onCleared()
    }
}
