/*
 * Activity that follows a ride's real-time status and switches between a request screen and a
 * tracking screen. initViews gets RealTimeStatusViewModel from the injected factory and observes
 * its status stream. An empty status closes the screen, and a passenger cancellation finishes it.
 * When no service remains, a fare screen is popped. Otherwise handleRealTimeStatus picks a
 * fragment, but only when neither ride fragment is shown and location permission, location
 * services and the battery-optimization exemption are all in place. Three more streams send
 * session expiry, suspension and a problem event to navigation actions.
 */
package com.gartara.presentation.ui.ride

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.ui.base.RealTimeActivity
import billing.TripFareFragment
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.State
import app.navigation.StartActivityOnResult
import app.navigation.StartQuietAction
import app.navigation.StartWithToastAction
import extensions.hasPermission
import extensions.isAppIgnoringBatteryOptimizations
import extensions.isLocationEnabled
import extensions.observeNonNull
import app.res.ViewIds
import ride.request.RideRequestFragment
import app.realtimestatus.RealTimeStatusViewModel
import app.ride3.RideTrackingFragment

class RideActivity : RealTimeActivity() {

    companion object {
        fun newIntent(context: Context, goToChat: Boolean = false): Intent {
            return Intent(context, RideActivity::class.java)
                .putExtra("GO_CHAT", goToChat)
        }
    }

    private lateinit var viewModel: RealTimeStatusViewModel

    override fun initViews() {
        viewModel = viewModelFactory.get().let {
            ViewModelProvider(this, it).get(RealTimeStatusViewModel::class.java)
        }

        observeNonNull(this, viewModel.realTimeStatusLiveData) { realTimeStatus ->
            if (realTimeStatus.isEmpty()) {
                // The fragment in the main container decides how the screen closes. If the
                // container is empty or holds a request screen, a message is shown and the
                // activity finishes. Any other fragment makes it finish quietly, and only when not
                // dispatched.
                val realTimeStatusFragment = supportFragmentManager.findFragmentById(ViewIds.mainContainer)

                if (realTimeStatusFragment == null || realTimeStatusFragment is RideRequestFragment) {
                    showMessageAndFinish()
                } else if (!isDispatched) {
                    finish()
                }
                return@observeNonNull
            }

            val serviceState = realTimeStatus.currentService?.state
            if (serviceState == State.PASSENGERCANCELLED) {
                finish()
                return@observeNonNull
            }

            // Names are collected before the pop below, so the check after it still sees the fare
            // fragment's name.
            val fragmentNames = supportFragmentManager.fragments.map { it.javaClass.simpleName }

            // Leave the fare screen once there is no current service any more
            if (fragmentNames.contains(TripFareFragment::class.java.simpleName)
                && realTimeStatus.currentService == null
            ) {
                supportFragmentManager.popBackStackImmediate()
            }

            if (fragmentNames.none {
                    it == RideRequestFragment::class.java.simpleName
                        || it == RideTrackingFragment::class.java.simpleName
                }
                && hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && isLocationEnabled(this)
                && isAppIgnoringBatteryOptimizations(this)
            ) {
                // The first lambda builds the request screen from the dispatch, cast to a Ride.
                // The second builds the tracking screen with no arguments.
                handleRealTimeStatus(
                    realTimeStatus,
                    { RideRequestFragment.newInstance(it as ServiceDispatch.Ride) },
                    { RideTrackingFragment.newInstance() }
                )
            }
        }

        observeNonNull(this, viewModel.sessionExpired, StartWithToastAction(this))
        observeNonNull(this, viewModel.suspended, StartQuietAction(this))
        observeNonNull(this, viewModel.houstonProblem, StartActivityOnResult(this))
    }
}
