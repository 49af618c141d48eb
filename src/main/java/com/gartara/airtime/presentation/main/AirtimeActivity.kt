/*
 * Hosts the airtime flow. After injection it builds the view model and watches its state, showing
 * amount selection or onboarding according to the onboarding flag, and logs a flow-start analytics
 * event.
 */
package com.gartara.airtime.presentation.main

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import airtime.amount.AirtimeSelectFragment
import airtime.analytics.AirtimeAnalytics
import analytics.CompositeAnalytics
import app.airtime.onboarding.AirtimeOnboardingFragment
import app.core.AppDelegate
import com.gartara.android_core_ui.presentation.BaseActivity2
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import viewmodel.AirtimeViewModel

class AirtimeActivity : BaseActivity2() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AirtimeActivity::class.java)
        }
    }

    override var childFragment: BaseFragment? = null

    private lateinit var viewModel: AirtimeViewModel

    private fun observeState() {
        // Each emission with a non-null onboarding flag clears the fragment stack and pushes one
        // screen; a null state or flag changes nothing.
        viewModel.state.observe(this, Observer { state ->
            state?.isOnboardingComplete?.let { onboardingCompleted ->
                val nextFragment = if (onboardingCompleted) {
                    AirtimeSelectFragment.create()
                } else {
                    AirtimeOnboardingFragment.newInstance()
                }
                clearStackAndPush(nextFragment)
            }
        })
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(AirtimeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Look up this activity's injector factory in the app graph
        val injectorFactory = AppDelegate.getInstance().androidInjectors.get()[AirtimeActivity::class.java] as AndroidInjector.Factory<AirtimeActivity>?
            ?: throw Exception(String.format("%s not bound in the graph", AirtimeActivity::class.simpleName))
        // Injection runs before super.onCreate and initViewModel, because viewModelFactory and
        // analyticsService are injected fields used afterwards.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
        initViewModel()
        observeState()

        // Track screen opened event
        val analyticsService = analyticsService.get() as CompositeAnalytics
        // Runs on every onCreate, so a recreated activity logs the start event again; the cast
        // above throws if the analytics is not composite.
        analyticsService.trackEvent(AirtimeAnalytics.flowStartEvent())
    }
}
