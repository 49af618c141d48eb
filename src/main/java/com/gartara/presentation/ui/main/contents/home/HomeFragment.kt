/*
 * Drives the driver home screen: it lists news items, shows points and completion rate, and swaps
 * a service-state view in and out of a container according to the ride status the home view model
 * emits. Each rideStatus value flows through applyServiceState, which starts or stops the location
 * service, skips repeats of lastServiceState and builds either a swipe switch or a vehicle-type
 * view in createStateView. Going active is gated by canActivateSwitch, which may launch the
 * notification permission request or show the full-screen-intent dialog; a grant comes back
 * through the launcher into restoreActiveState. The Paginator methods hasMore and loadMore flip
 * the driver to active or inactive, report the driver mode and keep lastServiceState in step. The
 * view model and its observers are created lazily on first access, usually from onResume.
 */
package com.gartara.presentation.ui.main.contents.home

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalytics
import analytics4.DriverAnalyticsEvents
import app.adapter2.ClickableItemAdapter
import app.home2.HasView
import app.home2.NewsItem
import app.home2.Paginator
import app.model4.RequestStatus
import app.model4.TopUpNotification
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.StartActivityWithToastAction
import app.navigation.StartLauncher
import app.navigation.formatQuantity
import app.core.utils.getDrawableOrNull
import app.navigation.handleNormalFailure
import app.navigation.hide
import app.navigation.isLocationEnabledFor
import app.navigation.isServiceRunning
import app.navigation.makeInvisible
import app.navigation.observeNonNull
import app.navigation.setVisible
import app.navigation.show
import app.navigation.throttleClicks
import app.permission.PermissionDialogData
import app.remoteconfig.RemoteConfigFetcher
import app.ui.base.BaseActivity
import app.ui.binding2.RideSheetBinding
import app.ui.binding2.SectionItemBinding
import app.wallet.features.WalletFeaturesFragment
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.performance.Performance
import com.gartara.domain.entity.vehicletype.VehicleType
import com.gartara.presentation.R
import com.gartara.presentation.service.location.LocationService
import com.gartara.presentation.ui.dialog.GpsRequestActivity
import com.gartara.presentation.ui.food.FoodActivity
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.main.contents.home.news.NewsActivity
import com.gartara.presentation.ui.ride.RideActivity
import com.gartara.presentation.ui.send.SendActivity
import com.gartara.presentation.ui.switching_car.VehiclesManagementActivity
import driver.home.DriverHomeViewModel
import kotlinx.android.synthetic.main.fragment_home.*
import logging.AppLogger
import presentation.ui.main.MainViewModel
import notification.NotificationComponent
import androidx.activity.result.contract.ActivityResultContracts
import valdanex.SwipeSwitchView
import valdanex.VehicleTypeView
import kotlinx.coroutines.rx2.rxCompletable
import booking.BookingState
import savings.SavingStatus
import servicetype.ServiceType
import ui.base.BaseFragment
import wallet.WalletComponent

class HomeFragment : BaseFragment(), Paginator {
    override val layoutId: Int = R.layout.fragment_home

    /**
     * Used instead of the fragment context to start, stop and query LocationService; as a lateinit
     * it must be assigned before any service state is applied.
     */
    lateinit var appContext: Context

    lateinit var walletComponent: WalletComponent

    lateinit var notificationComponent: NotificationComponent

    /**
     * Kept across view recreation: onCreateView inflates it only once and returns the same root
     * afterwards, and setupListeners and the myCarsEnabled observer read it.
     */
    private lateinit var binding: RideSheetBinding

    /**
     * Last value passed to updateActiveState; onStart uses it to show or hide the main loading
     * indicator when the fragment becomes visible again.
     */
    private var isActive: Boolean = false

    /**
     * Built on first show, from the permission launcher when POST_NOTIFICATIONS is denied; its
     * button hides the dialog and opens this app's system details page so the permission can be
     * granted there.
     */
    private val appSettingsDialog by lazy {
        Dialog(requireContext()).apply {
            val dialogBinding = SectionItemBinding.inflate(layoutInflater)
            dialogBinding.section = PermissionDialogData(
                errorTitle = getString(R.string.notification_permission_title),
                subTitle = getString(R.string.notification_permission_description),
                imageDrawable = this@HomeFragment.getDrawableOrNull(R.drawable.ic_notifications_permission),
                onClose = { this.hide() },
                buttonText = context.getString(R.string.go_to_settings),
                onClickButton = {
                    this.hide()
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    ).apply {
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    }
                    this@HomeFragment.startActivity(intent)
                }
            )

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(dialogBinding.root)
        }
    }

    /**
     * Shown by canShowFullScreenIntent when, on Android 14 and above, full-screen intents are not
     * allowed; the button opens the matching settings page only on those versions, and below them
     * it just hides the dialog.
     */
    private val fullScreenDialog by lazy {
        Dialog(requireContext()).apply {
            val dialogBinding = SectionItemBinding.inflate(layoutInflater)
            dialogBinding.section = PermissionDialogData(
                warningTitle = getString(R.string.full_screen_permission_title),
                subTitle = getString(R.string.full_screen_permission_description),
                imageDrawable = this@HomeFragment.getDrawableOrNull(R.drawable.ic_full_screen_permission),
                onClose = { this.hide() },
                buttonText = getString(R.string.allow_permission),
                onClickButton = {
                    this.hide()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        val intent = Intent(
                            Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT
                        ).apply {
                            data = Uri.fromParts("package", requireContext().packageName, null)
                        }
                        this@HomeFragment.startActivity(intent)
                    }
                }
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(dialogBinding.root)
        }
    }

    /** VIEW MODELS INFLATE */

    private val mainViewModel: MainViewModel? by lazy {
        val factory = viewModelFactory.get()
        // Null while no activity is attached, so every caller uses safe calls; the model is scoped
        // to the activity, and the observers here send session expiry, suspension and
        // houstonProblem events to navigation actions.
        activity?.let {
            ViewModelProvider(it, factory).get(MainViewModel::class.java).apply {
                observeNonNull(sessionExpired, StartActivityWithToastAction(this@HomeFragment))
                observeNonNull(suspended, StartActivityFromFragment(this@HomeFragment))
                observeNonNull(houstonProblem, StartLauncher(this@HomeFragment))
            }
        }
    }

    /**
     * Created once and reused, so attachWalletFeatures puts the same child fragment instance into
     * the container each time.
     */
    private val walletFeatures by lazy { WalletFeaturesFragment.newInstance() }

    lateinit var remoteConfig: RemoteConfigFetcher

    /**
     * First access creates the fragment-scoped model, starts its top-up collection and routing,
     * and registers every observer below.
     */
    private val driverHomeViewModel: DriverHomeViewModel by lazy {
        val factory = viewModelFactory.get()
        ViewModelProvider(this, factory).get(DriverHomeViewModel::class.java).apply {
            collectTopUpUpdates()
            observeTopUpRoute()

            // A single loading placeholder is appended to the news list whenever loading turns
            // true; false values do nothing here.
            observeNonNull(loading) { if (it) newsAdapter.addLoadingPlaceholder(1) }
            observeNonNull(topUpUpdate) { handleTopUpNotification(it) }
            observeNonNull(
                route,
                this@HomeFragment::handleSavingNotifications
            )

            observeNonNull(performance, this@HomeFragment::setCompletionRate)
            observeNonNull(serviceTypes, this@HomeFragment::setupNews)
            // Each ride status drives the service state view, the vehicle label and the points
            // visibility together; applyServiceState itself ignores a repeat of the same state.
            observeNonNull(rideStatus) {
                applyServiceState(it.serviceState, it.vehicleType)
                setVehicleTypeLabel(it.vehicleType)
                setBalanceVisibility(isPointsSystemEnabled = it.isPointsSystemEnabled)

            }
            // failure feeds the news error row, while failure2 goes to the general failure
            // handler.
            observeNonNull(failure, this@HomeFragment::setupNewsError)
            observeNonNull(failure2, this@HomeFragment::handleNormalFailure)
            observeNonNull(debtMode) { showDebtDialog(it) }
            observeNonNull(myCarsEnabled) {
                binding.routeCard.setVisible(it)
            }
            // Same three events as the main view model, except that houstonProblem here goes to
            // NavigateToStartAction rather than StartLauncher.
            observeNonNull(sessionExpired, StartActivityWithToast(this@HomeFragment))
            observeNonNull(suspended, StartActivityFromFragment(this@HomeFragment))
            observeNonNull(houstonProblem, NavigateToStartAction(this@HomeFragment))

        }
    }

    /**
     * Last state whose view was built, or that hasMore or loadMore set; applyServiceState returns
     * early when the new state equals it, so changing it forces a rebuild.
     */
    private var lastServiceState: ServiceType? = null

    /** SETUP VIEWS REGION */

    private val newsAdapter by lazy {
        // A click logs an analytics event only when a ride status is already known, then opens the
        // news detail screen; nothing happens if the fragment is detached.
        ClickableItemAdapter { newsItem ->
            context?.let { context ->
                driverHomeViewModel.rideStatus.value?.let {
                    (analyticsService.get() as CompositeAnalytics).trackEvent(
                        DriverAnalyticsEvents.newsDetail(
                            title = newsItem.title.orEmpty(),
                            vehicleType = it.vehicleType
                        )
                    )
                }
                startActivityWithAnimation(NewsActivity.createIntent(context, newsItem))
            }
        }
    }

    private fun setVehicleTypeLabel(
        vehicleType: VehicleType
    ) {
        // Exhaustive over the two vehicle types without an else, so a new VehicleType value stops
        // compilation here until it gets a label.
        val typeNameId = when (vehicleType) {
            VehicleType.BIKE -> R.string.vehicle_bike
            VehicleType.CAR -> R.string.vehicle_car
        }

        vehicle_type_name.text = getString(typeNameId)
    }

    private fun handleSavingNotifications(
        notification: BookingState?
    ) {
        // A null route value shows nothing; otherwise the wallet dialog gets a flag that is true
        // only for SavingStatus.NOT_ENOUGH.
        notification?.let { savingNotification ->
            showDialog(
                walletComponent.uiInteractor.createDialog(
                    savingNotification.title,
                    savingNotification.threshold,
                    savingNotification.currency,
                    savingNotification.message,
                    savingNotification.status == SavingStatus.NOT_ENOUGH
                )
            )
        }
    }

    private fun setBalanceVisibility(
        isPointsSystemEnabled: Boolean
    ) {
        // Only the points views depend on the flag; the balance layout is shown in both cases.
        if (!isPointsSystemEnabled) {
            total_points.hide()
            total_points_label.hide()
        } else {
            total_points.show()
            total_points_label.show()
        }
        balance_layout.show()
    }

    private fun setCompletionRate(performance: Performance) {
        completion_rate.text = performance.completionRate.formatQuantity(resources)
        total_points.text = performance.points.toString()
    }

    private fun setupNews(items: List<NewsItem>) {
        newsAdapter.clearItemsAsync()
        newsAdapter.submitItems(items)
    }

    private fun setupNewsError(failure: Failure) {
        // A FailureWithMessage with a null msg, and every other failure, fall back to the generic
        // news error text; the retry button runs the failure's own retryAction.
        val errorMsg = when (failure) {
            is Failure.FailureWithMessage -> failure.msg ?: getString(R.string.news_load_error)
            else -> getString(R.string.news_load_error)
        }
        newsAdapter.showError(errorMsg) { failure.retryAction.invoke() }
    }

    private fun setupNewsRecycler() {
        news_list.isNestedScrollingEnabled = false
        news_list.adapter = newsAdapter
    }

    private fun attachWalletFeatures() {
        // replace rather than add, so calling this again after the view is recreated leaves one
        // wallet features fragment in the container.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.wallet_features_container, walletFeatures)
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives onDestroyView, so a recreated view gets the same root instead of a
        // new inflation.
        if (!::binding.isInitialized) {
            binding = RideSheetBinding.inflate(inflater, container, false)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes points and completion rate on every resume; the result comes back through the
        // performance observer into setCompletionRate.
        driverHomeViewModel.refreshPointsPerformances()
    }

    override fun onStart() {
        super.onStart()
        // Restores the main loading indicator from the last active state, since onStop clears it.
        if (isActive) {
            mainViewModel?.showLoading()
        } else {
            mainViewModel?.hideLoading()
        }
    }

    override fun onStop() {
        super.onStop()
        mainViewModel?.clearLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNewsRecycler()
        attachWalletFeatures()
        // Once the config arrives, a non-empty message is shown as a long toast; the context check
        // skips it if the fragment detached meanwhile. The value is cast straight to String.
        remoteConfig.fetchConfig {
            val displayedMessage =
                remoteConfig.getValue(RemoteConfigFetcher.ConfigKey.ToastMessageKey) as String
            if (displayedMessage.isNotEmpty() && context != null) {
                Toast.makeText(context, displayedMessage, Toast.LENGTH_LONG).show()
            }
        }
        setupListeners()
    }

    private fun setupListeners() {
        // Throttled so repeated taps do not open vehicle management several times.
        binding.cancelButton.throttleClicks {
            val intent = VehiclesManagementActivity.createIntent(requireContext())
            startActivityWithAnimation(intent)
        }
    }

    private fun createStateView(
        stateType: ServiceType,
        vehicleType: VehicleType
    ): HasView {
        // For StandardType the switch is built active only when both permission checks pass, and
        // those checks can themselves launch the permission request or show the full-screen
        // dialog. ExpressType always gives an inactive switch, and the three job types give a
        // vehicle view whose click opens that job's screen.
        return when (stateType) {
            is ServiceType.ServiceSubtype.StandardType -> {
                if (canActivateSwitch()) {
                    updateActiveState(true)
                    SwipeSwitchView(requireView(), this@HomeFragment, true)
                } else {
                    // Falls back to inactive: loadMore shows the inactive overlay and reports
                    // driver mode false before the inactive switch is built.
                    loadMore()
                    updateActiveState(false)
                    SwipeSwitchView(requireView(), this@HomeFragment, false)
                }
            }

            is ServiceType.ServiceSubtype.ExpressType -> {
                updateActiveState(false)
                SwipeSwitchView(requireView(), this@HomeFragment, false)
            }

            is ServiceType.FoodType -> {
                updateActiveState(true)
                VehicleTypeView(ServiceType.FoodType, requireView(), vehicleType) {
                    openFoodScreen()
                }
            }
            is ServiceType.RideType -> {
                updateActiveState(true)
                VehicleTypeView(
                    ServiceType.RideType, requireView(), vehicleType
                ) { openRideScreen() }
            }
            is ServiceType.SendType -> {
                updateActiveState(true)
                VehicleTypeView(ServiceType.SendType, requireView(), vehicleType) {
                    openSendScreen()
                }
            }
        }
    }

    private fun openFoodScreen() {
        context?.let {
            val intent = FoodActivity.createIntent(it)
            it.startActivity(intent)
        }
    }

    private fun openSendScreen() {
        context?.let {
            it.startActivity(SendActivity.createIntent(it))
        }
    }

    private fun openRideScreen() {
        context?.let {
            // Only the ride screen opens through startActivityWithAnimation; food and send start
            // directly from the context.
            startActivityWithAnimation(RideActivity.newIntent(it))
        }
    }

    /**
     * Mirrors the flag into the main loading indicator and isActive, tracks it when a ride status
     * exists, and tells the host activity the home tab is selected.
     */
    private fun updateActiveState(active: Boolean) {
        when (active) {
            true -> mainViewModel?.showLoading()
            else -> mainViewModel?.hideLoading()
        }

        isActive = active
        driverHomeViewModel.rideStatus.value?.let {
            (analyticsService.get() as CompositeAnalytics).trackEvent(
                DriverAnalyticsEvents.driverStatus(
                    isActive = active,
                    vehicleType = it.vehicleType
                )
            )
        }
        // The host is cast to MainActivity, so this fragment expects to live inside it.
        activity?.let {
            (it as MainActivity).onHomeTabSelected()
        }
    }

    private fun handleTopUpNotification(notification: TopUpNotification) {
        // ENABLED only dismisses the notification. Any other status is shown and then reset by
        // passing a NO_OP notification with an empty message to the interactor inside a
        // completable.
        if (notification.status == RequestStatus.ENABLED) {
            notificationComponent.uiInteractor.dismiss()
            return
        }

        notificationComponent.uiInteractor.showNotification(requireContext(), notification)

        rxCompletable {
            notificationComponent.interactor
                .handleNotification(TopUpNotification(RequestStatus.NO_OP, ""))
        }.subscribe()
    }

    private fun isLocationServiceRunning() =
        appContext.isServiceRunning(LocationService::class.java)


    private fun stopLocationService() {
        // Returns early when the service is not running, so network observation is stopped only
        // together with an actual service stop.
        if (!isLocationServiceRunning()) {
            return
        }
        val intent = Intent(context, LocationService::class.java)
        appContext.stopService(intent)

        stopActivityNetwork()
    }

    private fun startLocationService() {
        // Does nothing if already running. With device location off it applies ExpressType with
        // BIKE and opens the GPS request screen instead of starting the service.
        if (isLocationServiceRunning()) {
            return
        }

        context?.let { context ->
            if (isLocationEnabledFor()) {
                val intent = Intent(context, LocationService::class.java)
                // Android 8.0 and above need startForegroundService to start a service that will
                // run in the foreground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    appContext.startForegroundService(intent)
                } else {
                    appContext.startService(intent)
                }

                observeActivityNetwork()

            } else {
                applyServiceState(
                    ServiceType.ServiceSubtype.ExpressType,
                    VehicleType.BIKE
                )
                startActivity(GpsRequestActivity.createIntent(context))
            }
        }
    }

    private fun observeActivityNetwork() {
        // Network observation exists only on BaseActivity hosts; any other activity is skipped.
        activity?.let {
            if (it is BaseActivity) {
                it.observeNetwork()
            }
        }
    }

    private fun stopActivityNetwork() {
        activity?.let {
            if (it is BaseActivity) {
                it.stopObservingNetwork()
            }
        }
    }

    @Synchronized
    private fun applyServiceState(
        stateType: ServiceType,
        vehicleType: VehicleType
    ) {
        if (activity == null) {
            return
        }

        // A finishing host is skipped so no views or services change while the activity is
        // closing.
        val currentActivity = activity
        if (currentActivity == null || currentActivity.isFinishing) {
            return
        }


        // Both overlays that hasMore and loadMore show are cleared before the new state is drawn.
        inactive_overlay.hide()
        active_overlay.hide()
        service_state_container.show()

        if (stateType == ServiceType.RideType ||
            stateType == ServiceType.SendType ||
            stateType == ServiceType.ServiceSubtype.StandardType
        ) {
            startLocationService()
            // With device location off, startLocationService has already applied the inactive
            // state through a nested call.
            if (!isLocationServiceRunning() && !isLocationEnabledFor()) {
                return
            }
        } else if (stateType == ServiceType.ServiceSubtype.ExpressType) {
            stopLocationService()
        }

        AppLogger.log(stateType.toString())

        // Example: two StandardType emissions in a row both run the location check and log, but
        // only the first rebuilds the view.
        if (lastServiceState == stateType) {
            return
        }

        // Recorded before createStateView, so the ExpressType that loadMore records when
        // createStateView falls back to the inactive switch for StandardType is kept.
        lastServiceState = stateType

        val stateView = createStateView(stateType, vehicleType)
        // The swap is posted so it runs after the current observer callback has returned, on the
        // view's message queue.
        service_state_container?.post {
            service_state_container?.removeAllViews()
            service_state_container?.addView(stateView.getView())
        }

    }


    private fun canShowFullScreenIntent(): Boolean {
        // Below Android 14 this always returns true; from 14 on it shows fullScreenDialog and
        // returns false when full-screen intents are not allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            !(requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .canUseFullScreenIntent()) {
            fullScreenDialog.show()
            return false
        }

        return true
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * activity result API requires. Denial shows the settings dialog; a grant re-checks
     * full-screen intents and, if they are allowed, restores the active state.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                appSettingsDialog.show()
            } else if (canShowFullScreenIntent()) {
                restoreActiveState()
            }
        }

    private fun canPostNotifications(): Boolean {
        // Below Android 13 the permission is granted at install and this returns true; otherwise a
        // missing grant launches the request and returns false, and the outcome arrives later in
        // the launcher callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            return false
        }

        return true
    }

    private fun restoreActiveState() {
        // Example: the driver was turned inactive for lack of permission, so rideStatus says
        // ExpressType; it is mapped to StandardType, driver mode true is sent, and since
        // lastServiceState is ExpressType the view is rebuilt, rechecking permissions in
        // createStateView. A null ride status does nothing.
        val driverState = driverHomeViewModel.rideStatus.value
        driverState?.let {
            // An inactive driver is brought back to the active state
            val stateType = when (it.serviceState) {
                ServiceType.ServiceSubtype.ExpressType -> ServiceType.ServiceSubtype.StandardType
                else -> it.serviceState
            }
            driverHomeViewModel.sendDriverMode(true)
            applyServiceState(
                stateType = stateType,
                vehicleType = it.vehicleType
            )
        }
    }

    /**
     * Turns the driver active only when both permission checks pass: shows the active overlay over
     * the hidden container and records StandardType so the next StandardType ride status is not
     * rebuilt. Returns false, leaving the driver unchanged, when a check fails.
     */
    override fun hasMore(): Boolean {
        if (canActivateSwitch()) {
            active_overlay.show()
            service_state_container.makeInvisible()
            updateActiveState(true)
            AppLogger.log("onSwitchActive")
            driverHomeViewModel.sendDriverMode(true)
            lastServiceState = ServiceType.ServiceSubtype.StandardType
            return true
        }
        return false
    }

    /**
     * Counterpart of hasMore for going inactive: inactive overlay, driver mode false, and
     * ExpressType recorded.
     */
    override fun loadMore() {
        inactive_overlay.show()
        service_state_container.makeInvisible()
        updateActiveState(false)
        AppLogger.log("onSwitchInactive")
        driverHomeViewModel.sendDriverMode(false)
        lastServiceState = ServiceType.ServiceSubtype.ExpressType
    }

    private fun canActivateSwitch(): Boolean {
        // && short-circuits, so the full-screen check and its dialog run only once notifications
        // are allowed, and at most one prompt appears per call.
        return canPostNotifications() && canShowFullScreenIntent()
    }

    override val trackOnScreenFirstOpen: Boolean = true

    override val screenNameForAnalytics: String = "home_screen"

    companion object
}
