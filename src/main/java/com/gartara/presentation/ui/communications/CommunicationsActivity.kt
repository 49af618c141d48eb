/*
 * Opens the communications feature with a CommunicationsFragment as its navigator, created when
 * the activity instance is constructed; createIntent builds the intent that launches it.
 */
package com.gartara.presentation.ui.communications

import android.content.Context
import android.content.Intent
import app.common.presentation.ui.base.activity.BaseActivity
import app.common.presentation.ui.base.navigation.Navigator
import com.gartara.presentation.ui.communications.screens.CommunicationsFragment

class CommunicationsActivity : BaseActivity() {

    private var navigator: Navigator = CommunicationsFragment.newInstance()

    override fun getNavigator(): Navigator = navigator


    companion object {
        fun createIntent(context: Context) = Intent(context, CommunicationsActivity::class.java)
    }
}
