/*
 * Sets up the process-wide application object. Dagger builds the object graph from AppComponent2.
 * Process lifecycle events publish a foreground flag and switch chat state. A global RxJava error
 * handler sends stray errors to a subject, to Crashlytics keys, or to the thread's
 * uncaught-exception handler. onCreate registers the CleverTap lifecycle callback before
 * super.onCreate performs injection, so the injected stores can be used only after that call, and
 * it resets them last.
 */
package com.gartara.app.application

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.chat2.ChatViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.buydata_api.BuyDataManager
import com.gartara.wallet_interest_api.WalletInterestManager
import com.gartara.domain.entity.base.Failure
import com.gartara.driver.R
import com.gartara.presentation.ui.customview.BodaErrorActivity
import app.di.AppComponent2
import cat.ereza.customactivityoncrash.config.CaocConfig
import dagger.android.AndroidInjector
import app.exception.StackTraceWrapperException
import app.interactor.FeatureComponent
import dagger.android.DaggerApplication
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.net.SocketException
import javax.inject.Inject
import logging.AppLogger
import app.webview.AnalyticsTracker
import purchase.PurchaseModule
import com.clevertap.android.sdk.ActivityLifecycleCallback
import wallet.WalletComponent

class GartaRaApplication : DaggerApplication(),
    LifecycleObserver {

    /**
     * Set by injection in super.onCreate; reading this or any other injected store before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var balanceStore: FeatureComponent

    @Inject
    lateinit var buyDataManager: BuyDataManager

    @Inject
    lateinit var promoStore: WalletComponent

    @Inject
    lateinit var rideStore: PurchaseModule

    @Inject
    lateinit var sessionStore: WalletInterestManager

    @Inject
    lateinit var tripStore: ChatViewModel

    /**
     * RxErrorHandler pushes Failure.NoInternet values here; a PublishSubject keeps nothing, so
     * subscribers see only errors raised after they subscribe.
     */
    val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * Carries true on ON_START and false on ON_STOP, plus whatever networkMonitor passes in; new
     * subscribers get the latest value replayed, and there is no value before the first event.
     */
    val foregroundSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Lazy so applicationContext is read only when onCreate installs the handler, after the
     * Application's base context is attached, not during construction.
     */
    private val errorHandler: Consumer<Throwable> by lazy {
        RxErrorHandler(
            applicationContext,
            errorSubject
        )
    }

    /**
     * Hands foregroundSubject.onNext to AnalyticsTracker, so any Boolean it reports is published
     * on the same subject as the lifecycle values.
     */
    val networkMonitor = AnalyticsTracker(foregroundSubject::onNext)

    /**
     * Touches the lateinit injected fields, so it must run after super.onCreate; tripStore is not
     * reset here.
     */
    private fun resetStores() {
        rideStore.reset()
        buyDataManager.reset()
        sessionStore.reset()
        balanceStore.reset()
        promoStore.reset()
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        AppComponent2.builder()
            .application(this)
            .build()

    /**
     * ProcessLifecycleOwner sends ON_STOP only when the app's last visible activity stops, so this
     * marks the whole app as backgrounded, not a single screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        foregroundSubject.onNext(false)
        tripStore.setChatClosed()
        AppLogger.log("App in background")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        foregroundSubject.onNext(true)
        tripStore.setChatOpened()
        AppLogger.log("App in foreground")
    }

    override fun onCreate() {
        // Runs before super.onCreate, so the CleverTap callback is registered before injection and
        // before any activity starts.
        ActivityLifecycleCallback.register(this)
        super.onCreate()
        // This observer registration is what makes onAppForegrounded and onAppBackgrounded fire.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        AppLogger.plant(AppLogger.DebugTree())
        // From here on, RxJava errors that cannot reach a subscriber go to errorHandler; this
        // first read also creates the lazy handler.
        RxJavaPlugins.setErrorHandler(errorHandler)
        // Crashes caught by CustomActivityOnCrash open BodaErrorActivity instead of the library's
        // default screen.
        CaocConfig.Builder.create().errorActivity(BodaErrorActivity::class.java).apply()
        resetStores()
    }

    /**
     * Sorts each global RxJava error by type. IOException and SocketException become NoInternet on
     * errorSubject. NullPointerException, IllegalArgumentException and IllegalStateException are
     * tagged in Crashlytics and passed to the thread's uncaught handler. InterruptedException is
     * dropped, StackTraceWrapperException is rethrown, CompositeException is unpacked, and
     * anything else is only tagged.
     */
    private class RxErrorHandler(
        private val appContext: Context,
        private val errorSubject: PublishSubject<Throwable>
    ) : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(e: Throwable) {
            when (e) {
                is UndeliverableException -> {
                    // Classifies the wrapped cause again; an UndeliverableException around a
                    // SocketException therefore ends up as NoInternet.
                    accept(e.cause!!)
                }
                is IOException, is SocketException -> {
                    Thread.currentThread()
                    // SocketException is a subclass of IOException, so both land in this branch;
                    // the message text is read from resources through appContext.
                    errorSubject.onNext(
                        Failure.NoInternet(
                            appContext.resources.getString(
                                R.string.no_internet
                            )
                        )
                    )
                }
                is NullPointerException, is IllegalArgumentException -> {
                    val currentThread = Thread.currentThread()
                    FirebaseCrashlytics.getInstance().setCustomKey(
                        "RxJavaErrorHandler: NullPointerException|IllegalArgumentException",
                        e.cause.toString()
                    )
                    // Hands the error to the thread's uncaught handler, which normally ends the
                    // process; the key set just before stores e.cause, which prints as "null" when
                    // there is none.
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
                }
                is InterruptedException -> {
                    Thread.currentThread()
                }
                is IllegalStateException -> {
                    val currentThread = Thread.currentThread()
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("RxJavaErrorHandler: IllegalStateException", e.cause.toString())
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
                }
                is StackTraceWrapperException -> {
                    throw e
                }
                is CompositeException -> {
                    // A CompositeException is rethrown only when it holds a
                    // StackTraceWrapperException, and then it is the element listed just before
                    // the wrapper that is thrown, or the wrapper itself when it is listed first.
                    // Without a wrapper it is only recorded.
                    val strongException = e.getExceptions().find { cause ->
                        cause is StackTraceWrapperException
                    }
                    if (strongException == null) {
                        logError(e)
                    } else {
                        // rethrow the exception that precedes the wrapper
                        val index = e.getExceptions().indexOf(strongException)
                        // For exceptions [A, B, W], the wrapper W is at index 2, so B at index 1
                        // is thrown; for [W, A], index - 1 is -1 and getOrElse returns W itself.
                        val exceptionBeforeWrapper = e.getExceptions().getOrElse(index - 1) { strongException }
                        throw exceptionBeforeWrapper
                    }
                }
                else -> {
                    logError(e)
                    return
                }
            }
        }

        /**
         * Stores the cause if present, else the error itself, under one fixed key; each call
         * overwrites the previous value, so only the latest error is kept.
         */
        private fun logError(e: Throwable) {
            FirebaseCrashlytics
                .getInstance()
                .setCustomKey(
                    "RxJavaErrorHandler",
                    (e.cause ?: e).toString()
                )
        }
    }
}
