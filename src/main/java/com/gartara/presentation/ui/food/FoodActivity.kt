/*
 * Hosts a realtime service flow and lets RealTimeStatusViewModel's status stream decide what it
 * shows. Each status emission either finishes the screen or is handed to handleRealTimeStatus with
 * DispatchMapper and ServiceMapper, which choose the fragment. Session expiry, suspension and
 * houstonProblem events are routed to navigation actions bound to this activity.
 */
package com.gartara.presentation.ui.food

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.ui.base.RealTimeActivity
import com.gartara.domain.entity.ride.State
import app.ui.realtime.RealTimeStatusViewModel
import app.navigation.StartActivityOnResult
import app.navigation.StartQuietAction
import app.navigation.StartWithToastAction
import utils.observeNonNull

class FoodActivity : RealTimeActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, FoodActivity::class.java)
        }
    }

    private lateinit var viewModel: RealTimeStatusViewModel

    override fun initViews() {
        viewModel = ViewModelProvider(
                this,
                viewModelFactory.get()
        ).get(RealTimeStatusViewModel::class.java).apply {
            observeNonNull(status) {
                // The branches are checked in order, so an empty status before dispatch shows a
                // message and closes, even if it would also match the cancelled case.
                if (!isDispatched && it.isEmpty()) {
                    showMessageAndFinish()
                } else if (it.currentService?.state == State.PASSENGERCANCELLED) {
                    finish()
                } else {
                    handleRealTimeStatus(it, DispatchMapper, ServiceMapper)
                }
            }
            observeNonNull(sessionExpired, StartWithToastAction(this@FoodActivity))
            observeNonNull(suspended, StartQuietAction(this@FoodActivity))
            observeNonNull(houstonProblem, StartActivityOnResult(this@FoodActivity))
        }
    }
}
