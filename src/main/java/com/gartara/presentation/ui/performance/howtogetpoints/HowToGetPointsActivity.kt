/*
 * Screen activity that shows a single points fragment. The fragment is created with the activity
 * and is returned through uiState.
 */
package com.gartara.presentation.ui.performance.howtogetpoints

import android.content.Context
import android.content.Intent
import app.ui.base.ScreenActivity
import app.points.PointsFragment
import ui.base.BaseFragment

class HowToGetPointsActivity : ScreenActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, HowToGetPointsActivity::class.java)
    }

    /**
     * Created once per activity instance and returned unchanged by every uiState read.
     */
    private val component: BaseFragment = PointsFragment.newInstance()

    override val uiState: BaseFragment get() {
        return component
    }
}
