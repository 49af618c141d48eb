/*
 * Base ViewModel that carries shared LiveData streams for failures, loading, forced session
 * expiry, suspension, top-up notifications and booking route, along with the request plumbing
 * subclasses call. Network requests run first over the WebSocket transport and are re-issued over
 * HTTP when that attempt fails with a timeout or no connection. Throwables are turned into Failure
 * objects that carry a retry action and are logged before being posted. The lateinit dependencies
 * must be assigned before any method reads them. onCleared tears down both the Rx subscriptions
 * and the coroutine scope.
 */
package app.dispatch

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.checkout.LogoutParams
import app.checkout.LogoutReason
import app.checkout.LogoutUseCase
import app.checkout.PasswordRefreshUseCase
import app.checkout.RefreshTokenCredentials
import app.checkout.RefreshTokenUseCase
import app.di.mapper.ObservePerformanceUseCase
import app.model4.TopUpNotification
import app.res.ResourceIdsPrimary
import app.user.GetSessionStateUseCase
import booking.BookingState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.user.SessionState
import failure.errorMessage
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import transport.TransportType
import wallet5.InteractorProvider

abstract class BaseViewModel : ViewModel(), CoroutineScope {
    lateinit var resourcesProvider: dagger.Lazy<Resources>
    lateinit var interactor: InteractorProvider
    lateinit var logoutUseCaseProvider: dagger.Lazy<LogoutUseCase>
    lateinit var analyticsProvider: dagger.Lazy<com.chuckerteam.chucker.api.ChuckerCollector>
    lateinit var config: RefreshTokenUseCase
    lateinit var topUpUpdateSource: ObservePerformanceUseCase
    lateinit var sessionMonitor: GetSessionStateUseCase
    lateinit var requestRepository: PasswordRefreshUseCase
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched on this
     * scope, and Dispatchers.IO runs them off the main thread.
     */
    private val scopeContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    override val coroutineContext: CoroutineContext
        get() = scopeContext
    private val mutableFailure: MutableLiveData<Failure> = MutableLiveData()
    val failure: LiveData<Failure> = mutableFailure
    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableSessionExpired: MutableLiveData<Boolean> = MutableLiveData()
    val sessionExpired: LiveData<Boolean> = mutableSessionExpired
    private val mutableHoustonProblem: MutableLiveData<Unit> = MutableLiveData()
    val houstonProblem: LiveData<Unit> = mutableHoustonProblem
    private val mutableSuspended: MutableLiveData<Boolean> = MutableLiveData()
    val suspended: LiveData<Boolean> = mutableSuspended
    private val mutableTopUpUpdate: MutableLiveData<TopUpNotification> = MutableLiveData()
    val topUpUpdate: LiveData<TopUpNotification> = mutableTopUpUpdate
    private val mutableRoute = MutableLiveData<BookingState>()
    val route: LiveData<BookingState> = mutableRoute
    protected val disposables = CompositeDisposable()

    /**
     * Subclasses return false to make observeSessionState do nothing.
     */
    open fun isSessionObservable(): Boolean = true

    /**
     * Disposing first stops the Rx chains, and cancel() stops coroutines such as the collector
     * started by collectTopUpUpdates.
     */
    override fun onCleared() {
        disposables.dispose()
        cancel()
        super.onCleared()
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    @JvmName("addDisposableExtension")
    protected fun Disposable.addDisposable() {
        addDisposable(this)
    }

    /**
     * Session observation starts only here; each call adds one more subscription to disposables.
     */
    fun attachSessionMonitor(monitor: GetSessionStateUseCase) {
        sessionMonitor = monitor
        observeSessionState()
    }

    private fun observeSessionState() {
        if (!isSessionObservable()) {
            return
        }
        sessionMonitor
            .getSessionState(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state -> handleSessionState(state) }
            .addTo(disposables)
    }

    /**
     * An Expired state that is not byForce is ignored, as is every state other than Expired and
     * Suspended.
     */
    private fun handleSessionState(state: SessionState) {
        when (state) {
            is SessionState.Expired -> {
                if (state.byForce) {
                    setSessionExpired(true)
                }
            }

            is SessionState.Suspended -> {
                emitSuspended()
            }

            else -> Unit
        }
    }

    /**
     * The check uses the original throwable, so an AccessTokenUnauthorized is logged to the
     * collector but never posted to failure.
     */
    protected fun handleFailure(e: Throwable, action: () -> Unit) {
        val failure = toFailure(e, action)
        analyticsProvider.get().onError(failure.errorMessage(), failure)
        if (e !is Failure.AccessTokenUnauthorized) {
            mutableFailure.postValue(failure)
        }
    }


    private fun onRequestSubscribe(disposable: Disposable) {
        setLoading(true)
    }

    private fun onRequestTerminate() {
        setLoading(false)
    }

    private fun onRequestErrorFailure(throwable: Throwable) {
        handleError(throwable) {
            // Do Nothing
        }
    }

    protected fun setLoading(loading: Boolean) {
        mutableLoading.postValue(loading)
    }

    /**
     * A Failure passes through unchanged. Any other throwable is reported to Crashlytics only when
     * its message is non-empty, and is then replaced by a generic Error. The retry action is
     * written onto the resulting Failure, so the same Failure instance can end up holding a
     * different action on each call.
     */
    protected fun toFailure(e: Throwable, action: () -> Unit): Failure {
        val failure = (e as? Failure) ?: run {
            if (!e.message.isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            Failure.Error(resourcesProvider.get().getString(ResourceIdsPrimary.genericErrorRes))
        }
        handleKnownFailure(failure)
        failure.retryAction = action
        return failure
    }

    /**
     * This matches toFailure but wraps unknown throwables as DenariusError; only handleError, on
     * the password-refresh path, uses it.
     */
    private fun toDenariusFailure(e: Throwable, action: () -> Unit): Failure {
        val failure = (e as? Failure) ?: run {
            if (!e.message.isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            Failure.DenariusError(
                resourcesProvider.get().getString(ResourceIdsPrimary.genericErrorRes)
            )
        }
        handleKnownFailure(failure)
        failure.retryAction = action
        return failure
    }

    private fun handleError(e: Throwable, action: () -> Unit) {
        val failure = toDenariusFailure(e, action)
        analyticsProvider.get().onError(failure.errorMessage(), failure)
        // PinNotMatch is skipped here, but it still reaches failure, because handleKnownFailure
        // inside toDenariusFailure has already posted it.
        if (e !is Failure.PinNotMatch && e !is Failure.RefreshTokenUnauthorized) {
            mutableFailure.postValue(failure)
        }
    }

    /**
     * The retry action stored on the failure repeats the same logout call with unchanged
     * arguments.
     */
    private fun retryLogout(
        isHoustonProblem: Boolean,
        expiresSession: Boolean,
        reason: LogoutReason,
        throwable: Throwable,
    ) {
        handleFailure(throwable) {
            logout(isHoustonProblem, expiresSession, reason)
        }
    }

    private fun expireSessionIfNecessary(
        expiresSession: Boolean,
        forceLogout: Boolean,
    ) {
        if (expiresSession) {
            setSessionExpired(forceLogout)
        }
    }

    /**
     * setValue requires the main thread; the callers in this class reach it from chains that
     * observe on the main thread.
     */
    private fun setSessionExpired(expired: Boolean) {
        mutableSessionExpired.value = expired
    }

    /**
     * Matching is by equality with the Failure singletons. The Houston branch uses setValue, so
     * this method must run on the main thread.
     */
    protected fun handleKnownFailure(failure: Throwable) {
        if (failure == Failure.PinNotMatch) {
            mutableFailure.postValue(Failure.PinNotMatch)
        } else if (failure == Failure.HoustonWeHaveAProblem) {
            mutableHoustonProblem.value = Unit
        }
    }

    private fun emitSuspended() {
        mutableSuspended.value = true
    }

    /**
     * Mapping the Completable to a Single that emits true lets it reuse the WebSocket-then-HTTP
     * path. retryLogout decides whether an error is surfaced, and by default every error is.
     */
    fun requestCompletable(
        request: (TransportType) -> Completable,
        action: () -> Unit,
        retryLogout: (Throwable) -> Boolean = { true },
    ) {
        requestByWs(
            { transportType ->
                request(transportType).toSingleDefault(true)
            },
            { action() },
            retryLogout,
        )
    }

    /**
     * This path has no transport fallback. Errors go through handleError, and loading is toggled
     * on subscribe and on terminate.
     */
    fun requestByString(
        string: String,
        action: () -> Unit,
    ) {
        addDisposable(
            requestRepository.refreshWithPassword(RefreshTokenCredentials(password = string))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onRequestSubscribe(it) }
                .doOnTerminate { onRequestTerminate() }
                .subscribe({ action() }, { throwable -> onRequestErrorFailure(throwable) }),
        )
    }

    fun <T> requestSingle(
        request: (TransportType) -> Single<T>,
        onSuccess: (T) -> Unit,
        retryLogout: (Throwable) -> Boolean = { true },
    ) {
        requestByWs(request, onSuccess, retryLogout)
    }

    /**
     * The subscribe error consumer is empty because doOnError has already handled the error;
     * leaving it out would make RxJava raise OnErrorNotImplementedException.
     */
    private fun <T> requestByWs(
        request: (TransportType) -> Single<T>,
        onSuccess: (T) -> Unit,
        retryLogout: (Throwable) -> Boolean,
    ) {
        // subscribeOn moves the upstream work to IO wherever it sits in the chain, while doOnError
        // sits after observeOn and so runs on the main thread. doOnSubscribe runs on the calling
        // thread, which works because setLoading posts.
        addDisposable(request(TransportType.WS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onWsSubscribe(it) }
            .doOnError { onWsError(retryLogout, request, onSuccess, it) }
            .subscribe({ result -> onWsSuccess(onSuccess, result) }, { }))
    }

    private fun onWsSubscribe(disposable: Disposable) {
        setLoading(true)
    }

    private fun <T> onWsError(
        retryLogout: (Throwable) -> Boolean,
        request: (TransportType) -> Single<T>,
        onSuccess: (T) -> Unit,
        throwable: Throwable,
    ) {
        // Falls back to HTTP when the WebSocket request times out or has no connection
        if (throwable is Failure.Timeout || throwable is Failure.NoInternet) {
            // Loading is not reset on this branch. The HTTP subscription sets it to true again,
            // and it stays true until the HTTP request finishes.
            requestByHttp(request, onSuccess, retryLogout)
        } else {
            // When the predicate returns false the error is dropped silently and only loading is
            // cleared. The retry action restarts the request from the WebSocket attempt.
            if (retryLogout(throwable)) {
                handleFailure(throwable) { requestByWs(request, onSuccess, retryLogout) }
            }
            setLoading(false)
        }
    }

    private fun <T> requestByHttp(
        request: (TransportType) -> Single<T>,
        onSuccess: (T) -> Unit,
        retryLogout: (Throwable) -> Boolean,
    ) {
        addDisposable(request(TransportType.HTTP)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onHttpSubscribe(it) }
            .doOnError { onHttpError(retryLogout, request, onSuccess, it) }
            .subscribe({ result -> onHttpSuccess(onSuccess, result) }, { }))
    }

    private fun onHttpSubscribe(disposable: Disposable) {
        setLoading(true)
    }

    private fun <T> onHttpError(
        retryLogout: (Throwable) -> Boolean,
        request: (TransportType) -> Single<T>,
        onSuccess: (T) -> Unit,
        throwable: Throwable,
    ) {
        // HTTP is the last transport, so a retry here repeats only the HTTP request.
        if (retryLogout(throwable)) {
            handleFailure(throwable) { requestByHttp(request, onSuccess, retryLogout) }
        }
        setLoading(false)
    }

    /**
     * A null result skips onSuccess, but loading is still cleared, so the spinner never sticks on
     * an empty result.
     */
    private fun <T> onWsSuccess(onSuccess: (T) -> Unit, result: T?) {
        result?.let(onSuccess)
        setLoading(false)
    }

    private fun <T> onHttpSuccess(onSuccess: (T) -> Unit, result: T?) {
        result?.let(onSuccess)
        setLoading(false)
    }

    /**
     * This chain sets no subscribeOn. Each call adds another subscription, and every emitted
     * BookingState replaces route on the main thread.
     */
    fun observeTopUpRoute() {
        topUpUpdateSource.execute(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mutableRoute.value = it
            }.addTo(disposables)
    }

    fun collectTopUpUpdates() {
        // The scope runs on Dispatchers.IO, which is why the collector uses postValue instead of
        // setValue.
        launch {
            interactor.interactor.observeTopUpNotifications()
                .collect { mutableTopUpUpdate.postValue(it) }
        }
    }

    fun logout(
        isHoustonProblem: Boolean = false,
        expiresSession: Boolean = true,
        reason: LogoutReason,
    ) {
        // On success, sessionExpired is set to the value of isHoustonProblem, and only when
        // expiresSession is true. For example, logout(reason = r) uses the defaults false and
        // true, which posts sessionExpired = false. A failure is routed through handleFailure with
        // a retry that repeats this logout.
        logoutUseCaseProvider.get().logout(LogoutParams(isHoustonProblem, reason))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                expireSessionIfNecessary(expiresSession, isHoustonProblem)
            }, {
                retryLogout(isHoustonProblem, expiresSession, reason, it)
            },
            ).addTo(disposables)
    }
}
