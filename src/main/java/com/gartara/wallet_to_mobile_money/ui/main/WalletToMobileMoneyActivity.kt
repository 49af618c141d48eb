/*
 * Hosts the mobile money transfer flow, with a phone input fragment as its first child. onCreate
 * pulls this activity's injector factory from the application's Dagger map and injects before
 * calling super. That order means fields are already injected when base setup and initViewModel
 * run.
 */
package com.gartara.wallet_to_mobile_money.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.phone.input.PhoneInputFragment
import com.gartara.android_core_ui.presentation.BaseActivity2
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import mobilemoney.WalletApplication
import main.viewmodel.MainViewModel

class WalletToMobileMoneyActivity : BaseActivity2() {

    companion object {
        /**
         * Explicit intent for launching this activity.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, WalletToMobileMoneyActivity::class.java)
    }

    /**
     * A new PhoneInputFragment is created for each activity instance.
     */
    override var childFragment: BaseFragment? = PhoneInputFragment.newInstance()

    private lateinit var viewModel: MainViewModel

    private fun initViewModel() {
        // Scoped to this activity, so the same MainViewModel is returned across configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(MainViewModel::class.java)
        viewModel.state.observe(this, Observer {

        })
    }

    /**
     * Throws an exception naming this class when no factory is bound, so the activity never runs
     * uninjected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Look up this activity's injector factory in the Dagger graph
        @Suppress("UNCHECKED_CAST")
        val injectorFactory =
            (WalletApplication.getInstance().androidInjectors.get() as Map<*, *>)[WalletToMobileMoneyActivity::class.java]
                as AndroidInjector.Factory<WalletToMobileMoneyActivity>?
                ?: throw Exception(
                    String.format(
                        "%s not bound in the graph",
                        this::class.simpleName
                    )
                )
        // Injection has to precede super.onCreate, because base setup and initViewModel use the
        // injected viewModelFactory.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)

        initViewModel()
    }
}
