/*
 * Hosts the airtime feature. On creation it observes a view model whose pair of flags decides
 * which screen to show, then records that the feature was accessed. It also logs feature-state
 * errors and subscribes to the loading stream without acting on it.
 */
package com.gartara.presentation.ui.airtime

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.common.domain.feature.access.FeatureAccessEvents
import app.common.presentation.ui.base.activity.BaseActivity
import app.common.presentation.ui.base.navigation.Navigator
import app.common.presentation.ui.feature.state.screen.FeatureStateFragment
import app.common.presentation.util.Toolbox
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.presentation.ui.airtime.screens.landing.AirtimeLandingFragment
import com.gartara.presentation.ui.airtime.screens.main.AirtimeFragment

class AirtimeActivity : BaseActivity() {

    override fun getNavigator(): Navigator? {
        return navigator
    }

    private var navigator: Navigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()

        getFeatureAccess().get().updateFeatureLastAccess(FeatureAccessEvents.airtimeAccessed())
    }

    private fun setupViewModel() {
        val vm = ViewModelProvider(this, getViewModelProvider().get())[AirtimeViewModel::class.java]

        // The second flag gates the choice: when it is false, the landing screen is shown. When it
        // is true, the first flag picks either the airtime screen or the feature-state screen for
        // AIRTIME. For example, (true, true) shows AirtimeFragment, (false, true) shows the
        // feature-state screen, and (true, false) shows the landing screen.
        Toolbox.subscribe<Pair<Boolean, Boolean>>(this, vm.isAirtimeSelected, {
            if (it.second) {
                if (it.first) {
                    showScreen(AirtimeFragment.newInstance())
                } else {
                    showScreen(FeatureStateFragment.newInstance(FeatureName.AIRTIME))
                }
            } else {
                showScreen(AirtimeLandingFragment.newInstance())
            }
        })
        Toolbox.subscribe<Throwable>(this, vm.airtimeFeatureStateThrowable, {
            // Only the throwable's message is logged, and a null value is skipped.
            if (it != null) getLogger().get()?.e("airtimeFeatureStateThrowable: %s\n", it.message)
        })
        Toolbox.subscribe<Throwable?>(this, vm.airtimeFeatureStateLoading, {})
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, AirtimeActivity::class.java)
    }
}
