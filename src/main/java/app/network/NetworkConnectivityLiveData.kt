/*
 * Exposes device connectivity as a LiveData of Booleans: while it has active observers it listens
 * for connectivity-change broadcasts, and each broadcast posts true unless the intent reports no
 * connectivity.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.MutableLiveData

class NetworkConnectivityLiveData(private val context: Context) : MutableLiveData<Boolean>() {

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts without extras are dropped and the value stays as it was; a missing
            // EXTRA_NO_CONNECTIVITY defaults to false, so true is posted.
            if (intent == null || intent.extras == null) return
            postValue(!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
        }
    }

    override fun onActive() {
        super.onActive()
        context.registerReceiver(
            networkReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onInactive() {
        super.onInactive()
        context.unregisterReceiver(networkReceiver)
    }
}
