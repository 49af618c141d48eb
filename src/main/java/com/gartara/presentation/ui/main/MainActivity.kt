/*
 * Runs the bottom-navigation main screen, with tabs driven by a NavHostFragment and a bottom
 * navigation view wired together in onCreate. MainViewModel is bound first, and its streams set
 * the menu, message badge, status bar colour and withdraw dialogs, while each tick restarts
 * StartActivity. Every onResume checks location, permission and battery optimization and registers
 * a receiver, which onPause unregisters again. The tick subscription lives until onDestroy
 * disposes it, and a back callback pops screens pushed over the tabs before navigation sees the
 * key.
 */
package com.gartara.presentation.ui.main

import app.webview.AnalyticsTracker
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.ui.base.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gartara.domain.entity.vehicletype.VehicleType
import com.gartara.domain.entity.withdraw.WithdrawStatus
import com.gartara.domain.entity.withdraw.WithdrawType
import com.gartara.presentation.ui.dialog.GpsRequestActivity
import com.gartara.presentation.ui.start.StartActivity
import app.ui.binding2.ItemActionBinding
import app.dialog.AppDialogListener
import app.dialog.AppDialogUI
import app.core.utils.getDrawableOrNull
import app.gps.FakeLocationReceiver
import gps.createFakeLocationReceiver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.permission.LocationRequestData
import res.R
import routing.Router
import app.configuration4.ConfigurationUI
import app.navigation.StartActivityOnResult
import app.navigation.StartQuietAction
import app.navigation.StartWithToastAction
import utils.hasPermission
import utils.hide
import utils.isAppIgnoringBatteryOptimizations
import utils.isLocationEnabled
import utils.observeNonNull
import utils.show
import presentation.ui.main.MainViewModel

class MainActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    /**
     * Must run before any view-model-dependent callback, since viewModel is lateinit and
     * configureNavBar calls back into it.
     */
    private fun bindViewModel() {
        viewModel = ViewModelProvider(
                this,
                viewModelFactory.get()
        ).get(MainViewModel::class.java).apply {
            observeNonNull(messageBadgeCount, ::updateBadge)
            observeNonNull(uiState, ::configureNavBar)
            // Each emission is received on the main thread and starts StartActivity from the
            // application context, so the launch does not hold this activity.
            ticksDisposable = ticks
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { applicationContext.startActivity(StartActivity.createIntent(applicationContext)) }
            observeNonNull(withdrawStatus) {
                when (it) {
                    is WithdrawStatus.Failed -> handleWithdrawFailed(it)
                    is WithdrawStatus.Success -> handleWithdrawSuccess(it)
                }
            }
            // Unlike the other observers this one also passes null through, which
            // updateStatusBarColor maps to a transparent bar.
            loadingState.observe(this@MainActivity) {
                updateStatusBarColor(it)
            }
            checkSavedWithdrawStatus()
            observeNonNull(sessionExpired, StartWithToastAction(this@MainActivity))
            observeNonNull(suspended, StartQuietAction(this@MainActivity))
            observeNonNull(houstonProblem, StartActivityOnResult(this@MainActivity))
        }
    }

    private lateinit var viewModel: MainViewModel

    private var gpsDialogController: FakeLocationReceiver? = null

    private var ticksDisposable: Disposable? = null

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var configuration: AnalyticsTracker

    private fun showErrorDialog() {
        // The dialog has only a confirm button, whose listener dismisses it.
        val dialog = showAppDialog(
                AppDialogUI.Prompt(
                        R.string.main_faked_gps_dialog_title,
                        null,
                        R.string.dialog_button_confirm,
                        getString(R.string.main_faked_gps_dialog_message)
                )
        )
        dialog.setListener(object : AppDialogListener {
            override fun onPositive() {
                dialog.dismiss()
            }
        })
    }

    private fun configureNavBar(config: ConfigurationUI) {
        // BIKE picks the primary menu when the points system is on and the secondary one
        // otherwise, and CAR always gets the tertiary menu.
        val menuId = when (config.vehicleType) {
            VehicleType.BIKE -> {
                if (config.isPointsSystemEnabled) {
                    R.menu.navigation_menu_primary
                } else {
                    R.menu.navigation_menu_secondary
                }
            }
            VehicleType.CAR -> R.menu.navigation_menu_tertiary
        }
        findViewById<BottomNavigationView>(R.id.idHorizontal3).inflateMenu(menuId)
        // The badge count is requested after the menu is inflated, so updateBadge can find
        // messagesItem in it.
        viewModel.loadMessageBadgeCount()
    }

    private fun updateBadge(count: Int) {
        // The badge view is tagged "BADGE_VIEW" and reused across calls: it is found by tag,
        // inflated only when missing and attached only when it has no parent, so repeated counts
        // never stack views. With count 3 the text view is shown, and with 0 or less it is hidden.
        // If messagesItem is absent, the view is inflated but never added.
        val navigationItemView: BottomNavigationItemView? = findViewById<BottomNavigationView>(R.id.idHorizontal3).findViewById(R.id.messagesItem)
        var badgeView = navigationItemView?.findViewWithTag<View>("BADGE_VIEW")
        if (badgeView == null) {
            badgeView = LayoutInflater.from(this).inflate(R.layout.bottom_nav_badge, navigationItemView, false)!!
        }
        badgeView.tag = "BADGE_VIEW"
        val textView = badgeView.findViewById<TextView>(R.id.idVertical31)
        if (count > 0) {
            textView.show()
        } else {
            textView.hide()
        }
        if (badgeView.parent == null) {
            navigationItemView?.addView(badgeView)
        }
    }

    private val navHostFragment: NavHostFragment by lazy {
        // Resolved on first access. The cast throws if the fragment with this id is not a
        // NavHostFragment.
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }
    private val navController by lazy { navHostFragment.navController }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindViewModel()

        findViewById<BottomNavigationView>(R.id.idHorizontal3).also {
            NavigationUI.setupWithNavController(it, navController)
        }

        // A screen pushed over the tabs into mainContainer (an opened message) is popped by back
        // before the tabs' navigation takes it. It is popped by its entry's id, since a plain pop
        // goes to the nav host, the primary navigation fragment, first.
        val popPushedScreen = object : OnBackPressedCallback(false) {
            // Takes the top entry, at index count - 1 (with 2 entries, index 1), and pops it
            // inclusively by its id.
            override fun handleOnBackPressed() {
                supportFragmentManager.run {
                    popBackStack(getBackStackEntryAt(backStackEntryCount - 1).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, popPushedScreen)
        supportFragmentManager.addOnBackStackChangedListener {
            // The callback starts disabled and tracks the stack: a count going from 0 to 1 enables
            // it, and popping back to 0 disables it, so back then falls through to the tab
            // navigation.
            popPushedScreen.isEnabled = supportFragmentManager.backStackEntryCount > 0
        }
    }

    override val activityLayout: Int get() = layoutId

    private var layoutId = R.layout.activity_main

    /**
     * Built lazily on first use. Its dismiss action hides it, and its button hides it and opens
     * the system location settings. The transparent window background lets the inflated layout's
     * own shape show.
     */
    private val gpsDialog: Dialog by lazy {
        Dialog(this).apply {
            val b = ItemActionBinding.inflate(this.layoutInflater)
            val title = getString(R.string.service_request_enable_gps_title)
            val description = getString(R.string.service_request_enable_gps_description)
            val btnText = getString(R.string.service_request_enable_gps_btn_text)
            val icon = this@MainActivity.getDrawableOrNull(R.drawable.ic_round_gps_fixed_white_24px)
            val item = LocationRequestData(title, description, btnText, icon, this::hide) {
                this.hide()
                this@MainActivity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            b.item = item
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.setContentView(b.root)
        }
    }

    fun onHomeTabSelected() {
    }

    override fun onStart() {
        configuration.updateTopLevelFragment.invoke(true)
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        when {
            // At most one branch runs per resume: disabled location opens GpsRequestActivity
            // first. Only with location on do a missing fine-location permission or active battery
            // optimization send the app to StartActivity.
            !this.isLocationEnabled() -> startActivity(GpsRequestActivity.createIntent(this))
            !this.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || !this.isAppIgnoringBatteryOptimizations() -> applicationContext.startActivity(StartActivity.createIntent(applicationContext))
        }

        // A new receiver is registered on every resume and released in onPause, so one
        // registration exists per resumed period. Its callback shows the error dialog.
        gpsDialogController = this.createFakeLocationReceiver { showErrorDialog() }.register(this)
    }

    override fun onPause() {
        super.onPause()
        // Cleared after unregistering so a later pause does not unregister the same receiver
        // twice.
        gpsDialogController?.unregister(this)
        gpsDialogController = null
    }

    override fun onDestroy() {
        // Stops the tick stream so it can no longer start StartActivity after this activity is
        // gone.
        ticksDisposable?.dispose()
        ticksDisposable = null
        super.onDestroy()
    }

    private fun updateStatusBarColor(isHomeActive: Boolean?) {
        // true gives the brand colour, false white and null transparent.
        window.statusBarColor = when (isHomeActive) {
            true -> ContextCompat.getColor(this, R.color.brandColor)
            false -> ContextCompat.getColor(this, R.color.white)
            null -> ContextCompat.getColor(this, R.color.transparent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the lower 16 bits carry the activity's own request code
        val realRequest = requestCode and 0xffff
        // For example, a requestCode of 65639 (0x10067) masks to 103, so together with result code
        // 10 it selects the service history tab.
        when {
            (resultCode == 10) && (realRequest == 103) -> {
                findViewById<BottomNavigationView>(R.id.idHorizontal3).setSelectedItemId(R.id.serviceHistoryFragment)
            }
        }
    }

    private fun handleWithdrawSuccess(it: WithdrawStatus.Success) {
        // A withdraw type other than MOBILE_MONEY shows no dialog, and the same holds for failures
        // below.
        when (it.type) {
            WithdrawType.MOBILE_MONEY -> {
                showDialogFragment(router.uiInteractor.createWithdrawSuccessDialog())
            }
        }
    }

    private fun handleWithdrawFailed(it: WithdrawStatus.Failed) {
        when (it.type) {
            WithdrawType.MOBILE_MONEY -> {
                // The failure reason from the status is passed into the dialog that is shown.
                showDialogFragment(router.uiInteractor.createWithdrawFailedDialog(it.reason))
            }
        }
    }
}
