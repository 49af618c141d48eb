/*
 * Hosts the savings flow and picks its first screen from two boolean intent extras. createIntent
 * stores the flags as Serializable extras under keys built from the Boolean class name plus a
 * suffix, and onCreate reads them back with the same keys, throwing IOException if either is
 * absent. When the check flag is set, a SavingsScreen is shown first and the EntryViewModel is
 * asked to check for saving wallets, and its CheckHasWalletsLoaded state then replaces the stack.
 * Otherwise the has-wallets flag picks the screen straight away.
 */
package com.gartara.savings.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.di6.CoreApplication
import app.savings.SavingsOnboardingFragment
import com.gartara.android_core_ui.presentation.BaseActivity2
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import java.io.IOException
import java.io.Serializable
import savings.ui.SavingsScreen
import savings.ui.accounts.MyAccountsFragment
import savings.ui.entry.EntryViewModel
import savings.ui.entry.EntryViewModel.ViewState

class SavingsMainActivity : BaseActivity2() {

    companion object {
        /**
         * checkWallets defaults to false, so callers that already know whether wallets exist skip
         * the server check.
         */
        fun createIntent(context: Context, hasWallets: Boolean, checkWallets: Boolean = false): Intent {
            return Intent(context, SavingsMainActivity::class.java).apply {
                // Keys join the boxed class name with a suffix, e.g. "java.lang.Boolean" +
                // "has_wallets" gives "java.lang.Booleanhas_wallets", and onCreate must build the
                // identical string.
                putExtra(Boolean::class.javaObjectType.name + "has_wallets", hasWallets as Serializable)
                putExtra(Boolean::class.javaObjectType.name + "check_wallets", checkWallets as Serializable)
            }
        }
    }

    override var childFragment: BaseFragment? = null

    private lateinit var viewModel: EntryViewModel

    private var hasWallets:Boolean = false

    private var checkWallets: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory and other injected members are
        // set before the base class does its creation work; a missing factory for this class fails
        // with an Exception.
        val injectorFactory = CoreApplication.getInstance().androidInjectors!!.get()[SavingsMainActivity::class.java]
            as AndroidInjector.Factory<SavingsMainActivity>?
            ?: throw Exception(String.format("%s not bound in the graph", SavingsMainActivity::class.simpleName))
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)

        // Both flags are required serializable extras
        val hasWalletsError = SavingsMainActivity::class.java.simpleName + " needs a " +
            Boolean::class.javaObjectType.simpleName + " to populate"
        hasWallets = intent.extras?.getSerializable(Boolean::class.javaObjectType.name + "has_wallets") as Boolean?
            ?: throw IOException(hasWalletsError)
        val checkWalletsError = SavingsMainActivity::class.java.simpleName + " needs a " +
            Boolean::class.javaObjectType.simpleName + " to populate"
        checkWallets = intent.extras?.getSerializable(Boolean::class.javaObjectType.name + "check_wallets") as Boolean?
            ?: throw IOException(checkWalletsError)

        // viewModel is only assigned inside observeViewModel, so observeViewModel must run before
        // checkHasSavingWallets, and the else branch never touches viewModel.
        if(checkWallets) {
            clearStackAndPush(SavingsScreen.create())
            observeViewModel()
            viewModel.checkHasSavingWallets()

        } else {
            pushStartScreen(hasWallets)
        }
    }

    /**
     * false shows onboarding and true shows the accounts list; clearStackAndPush replaces whatever
     * screen was there, including the SavingsScreen placeholder.
     */
    private fun pushStartScreen(hasWallets: Boolean) {

        if(!hasWallets){
            clearStackAndPush(SavingsOnboardingFragment.create())
        } else {
            clearStackAndPush(MyAccountsFragment.newInstance())
        }
    }

    private fun observeViewModel() {
        // The observer is bound to this activity's lifecycle, so state updates arrive only while
        // the activity is active.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(EntryViewModel::class.java).apply {
            state.observe(this@SavingsMainActivity, Observer { state ->
                when(state) {
                    is ViewState.Initial -> {

                    }

                    is ViewState.CheckHasWalletsLoaded -> {
                        // Initial leaves SavingsScreen in place; only CheckHasWalletsLoaded swaps in the
                        // start screen.
                        pushStartScreen(state.hasWallets)

                    }
                }
            })
        }
    }


}
