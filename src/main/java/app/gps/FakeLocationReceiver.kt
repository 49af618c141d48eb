package app.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Listens on the local broadcast "FakeLocation", which the location service sends when it finds a
 * mocked location, and hands each one to onFakeLocation.
 */
class FakeLocationReceiver(private val onFakeLocation: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        onFakeLocation()
    }

    fun register(context: Context): FakeLocationReceiver {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter(ACTION))
        return this
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    companion object {
        const val ACTION = "FakeLocation"
    }
}
