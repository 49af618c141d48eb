/*
 * Hosts the data-bundle purchase flow by inflating activity_buy_data and giving the base activity
 * a new SelectBundleFragment as its first child screen.
 */
package com.gartara.buydata.presentation.entry

import android.content.Context
import android.content.Intent
import com.gartara.android_core_ui.presentation.BaseActivity2
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.buydata.R
import com.gartara.buydata.presentation.selectbundle.SelectBundleFragment

class BuyDataActivity : BaseActivity2() {

    override var activityLayout = R.layout.activity_buy_data
    override var childFragment: BaseFragment? =
        SelectBundleFragment.newInstance()

    override var autoPushFragment = true

    companion object {
        /**
         * Callers start the flow with this intent, which carries no extras, so the activity needs
         * no input.
         */
        fun intent(context: Context): Intent =
            Intent(context, BuyDataActivity::class.java)
    }
}
