package gps

import android.content.Context
import app.gps.FakeLocationReceiver

/**
 * A receiver that runs onFakeLocation for each "FakeLocation" broadcast once registered.
 */
fun Context.createFakeLocationReceiver(onFakeLocation: () -> Unit): FakeLocationReceiver =
    FakeLocationReceiver(onFakeLocation)
