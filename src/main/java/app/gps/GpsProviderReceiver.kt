package app.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.gartara.presentation.ui.dialog.GpsRequestActivity
import utils.isLocationEnabled
import utils.registerReceiverForAction
import utils.unregisterReceiverSafely

/**
 * Watches the location providers while a driver is in driver mode: when location is turned off,
 * the blocking GpsRequestActivity is opened.
 */
class GpsProviderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent?.action != LocationManager.PROVIDERS_CHANGED_ACTION) return
        if (!context.isLocationEnabled()) {
            context.startActivity(GpsRequestActivity.createIntent(context))
        }
    }

    fun register(context: Context) {
        context.registerReceiverForAction(this, LocationManager.PROVIDERS_CHANGED_ACTION)
    }

    fun unregister(context: Context) {
        context.unregisterReceiverSafely(this)
    }
}
