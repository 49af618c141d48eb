/*
 * Activity for a send order that reacts to the real-time status stream. initViews gets
 * RealTimeStatusViewModel from the injected factory and observes status. An empty status before
 * dispatch shows a message and finishes, and a passenger cancellation finishes. A missing location
 * permission, disabled location services or a missing battery-optimization exemption skips the
 * update. Otherwise handleRealTimeStatus chooses between the two send-order fragments. Three more
 * streams map session expiry, suspension and a problem event to navigation actions.
 */
package com.gartara.presentation.ui.send

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.ui.base.RealTimeActivity
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.State
import app.navigation.StartActivityOnResult
import app.navigation.StartQuietAction
import app.navigation.StartWithToastAction
import extensions.hasPermission
import extensions.isAppIgnoringBatteryOptimizations
import extensions.isLocationEnabled
import extensions.observeNonNull
import sendorder.SendOrderFragment
import app.ui.realtime.RealTimeStatusViewModel
import app.sendorder.SendOrderFragment as Send2OrderFragment

class SendActivity : RealTimeActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SendActivity::class.java)
        }
    }

    private lateinit var viewModel: RealTimeStatusViewModel

    override fun initViews() {
        viewModel = viewModelFactory.get().let {
            ViewModelProvider(this, it).get(RealTimeStatusViewModel::class.java)
        }

        observeNonNull(this, viewModel.status) { status ->
            if (!isDispatched && status.isEmpty()) {
                showMessageAndFinish()
                return@observeNonNull
            }

            status.currentService?.state?.let {
                if (it == State.PASSENGERCANCELLED) {
                    this@SendActivity.finish()
                    return@observeNonNull
                }
            }

            // Each early return leaves the current screen unchanged, and the next status emission
            // is evaluated again.
            if (!hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                || !isLocationEnabled(this)
                || !isAppIgnoringBatteryOptimizations(this)
            ) {
                return@observeNonNull
            }

            handleRealTimeStatus(
                status,
                { SendOrderFragment.newInstance(it as ServiceDispatch.Send) },
                { Send2OrderFragment.newInstance() }
            )
        }

        observeNonNull(this, viewModel.sessionExpired, StartWithToastAction(this))
        observeNonNull(this, viewModel.suspended, StartQuietAction(this))
        observeNonNull(this, viewModel.houstonProblem, StartActivityOnResult(this))
    }
}
