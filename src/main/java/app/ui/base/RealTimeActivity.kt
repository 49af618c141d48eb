/*
 * Base activity for real-time screens. Subclasses build their views in initViews, which runs on
 * create and again for each new intent, and pass statuses to handleRealTimeStatus. That method
 * shows fragments for only one status until a new intent clears the dispatched flag. Each resume
 * shows a permission fragment when fine location, location services or the battery-optimization
 * exemption is missing.
 */
package app.ui.base

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.navigation.hasPermission
import app.navigation.isAppIgnoringBatteryOptimizations
import app.navigation.isLocationEnabled
import app.onboarding.location.GpsPermissionFragment
import app.res.ResourceIdsPrimary
import app.webview.AnalyticsTracker
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.Service
import ui.base.BaseFragment

abstract class RealTimeActivity : ScreenActivity() {

    private var fragment: BaseFragment? = null

    lateinit var stateHolder: AnalyticsTracker

    // Set once a real-time status has been handled; reset when a new intent arrives.
    private var dispatched: Boolean = false

    abstract fun initViews()

    override fun currentFragment(): BaseFragment? = fragment

    protected val isDispatched get() = dispatched

    protected fun handleRealTimeStatus(
        status: RealTimeStatus,
        onDispatch: (ServiceDispatch) -> BaseFragment,
        onService: (Service) -> BaseFragment
    ) {
        // Later statuses for the same intent are ignored. For example, if two updates arrive after
        // one intent, only the first shows fragments.
        if (dispatched) {
            return
        }

        dispatched = true
        // A status with both a dispatch and a current service shows both fragments, the dispatch
        // one first.
        status.serviceDispatch?.also { showFragment(onDispatch(it)) }
        status.currentService?.also { showFragment(onService(it)) }
    }

    protected fun showMessageAndFinish() {
        Toast.makeText(applicationContext, ResourceIdsPrimary.finishMessage, Toast.LENGTH_LONG).show()
        finish()
    }

    override fun finish() {
        // As the task's root, finishing also removes the task.
        if (isTaskRoot) finishAndRemoveTask()
        else super.finish()
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        // The dispatcher has already popped or handled back, so an empty stack means nothing is
        // left to show.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showOverLockScreen()
        initViews()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent closes the screen. Otherwise the new intent replaces the old one and the
        // views are rebuilt with dispatching re-armed.
        intent?.also {
            setIntent(intent)
            dispatched = false
            initViews()
        } ?: run {
            finish()
        }
    }

    override fun onPause() {
        // stateHolder is lateinit, so it must be assigned before the first pause or this line
        // throws.
        stateHolder.updateTopLevelFragment.invoke(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This is re-checked on every resume, so settings changed while the screen was away are
        // caught.
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
            !isLocationEnabled() ||
            !isAppIgnoringBatteryOptimizations()
        ) {
            showFragment(GpsPermissionFragment.newInstance())
        }
    }

}
