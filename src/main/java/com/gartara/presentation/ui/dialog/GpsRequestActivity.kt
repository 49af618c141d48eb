/*
 * Shows a blocking screen while location services are off, and closes it once they are on. A
 * GpsLocationReceiver listens for LocationManager.PROVIDERS_CHANGED_ACTION from onCreate until
 * onDestroy and finishes the activity when a change leaves location enabled. onResume repeats the
 * same check, which covers location already being on when the screen opens or comes back.
 */
package com.gartara.presentation.ui.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_gps.closeButton
import res.R
import utils.enableLocationServices
import utils.isLocationEnabled
import utils.registerReceiverForAction
import utils.setStatusBarColor
import utils.throttleClicks
import utils.unregisterReceiverSafely

class GpsRequestActivity : AppCompatActivity() {

    private fun setupCloseButton() {
        // The button asks for location to be enabled rather than closing the screen, and
        // throttleClicks limits how often repeated taps reach that request.
        closeButton.throttleClicks { enableLocationServices() }
    }

    inner class GpsLocationReceiver : BroadcastReceiver() {
        /**
         * The intent's contents are never read, so any provider change just triggers a fresh
         * isLocationEnabled check.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if (context == null) return

            if (context.isLocationEnabled())
                finish()
        }
    }

    private val gpsReceiver = GpsLocationReceiver()

    /**
     * Back is ignored, so the screen stays open until one of the finish calls runs.
     */
    override fun onBackPressed() { /** NOOP */
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gps)
        setStatusBarColor(R.color.gpsDialogHelper)
        setupCloseButton()
        registerReceiverForAction(gpsReceiver, LocationManager.PROVIDERS_CHANGED_ACTION)
    }

    override fun onDestroy() {
        unregisterReceiverSafely(gpsReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (isLocationEnabled())
            finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, GpsRequestActivity::class.java).apply {
                // NEW_TASK lets callers start this screen from a context that is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}
