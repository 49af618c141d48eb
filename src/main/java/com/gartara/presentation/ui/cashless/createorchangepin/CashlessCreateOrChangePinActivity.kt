/*
 * Hosts the cashless PIN screen and chooses between creating and changing a PIN. onCreate gets the
 * view model through the injected factory, then observes its createPinRequired stream to swap
 * binding. The pinError and pinSuccess streams go to dedicated observers bound to this activity.
 * The toolbar stays disabled.
 */
package com.gartara.presentation.ui.cashless.createorchangepin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import core.app.common.extensions.observe
import core.app.common.ui.base.activity.BaseActivity
import core.app.common.ui.base.screen.Screen
import com.gartara.presentation.ui.cashless.createorchangepin.screens.create.CreatePinFragment
import com.gartara.presentation.ui.cashless.createorchangepin.screens.change.ChangePinFragment

class CashlessCreateOrChangePinActivity : BaseActivity() {

    /**
     * Starts as null and is replaced each time createPinRequired emits; the private setter stops
     * outside code from changing the shown screen.
     */
    override var binding: Screen? = null
        private set

    private val toolbarEnabled = false

    companion object Navigator {
        fun newIntent(context: Context): Intent {
            return Intent(context, CashlessCreateOrChangePinActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    private fun setupViewModel() {
        val viewModel =
            ViewModelProviders.of(this, viewModelFactory.get()).get(CashlessCreateOrChangePinViewModel::class.java)

        // Each emission builds a new fragment, so even a repeated value replaces the screen with a
        // fresh instance.
        observe(viewModel.createPinRequired()) { createPinRequired ->
            when {
                createPinRequired -> binding = CreatePinFragment.newInstance()
                !createPinRequired -> binding = ChangePinFragment.newInstance(null)
            }
        }

        observe(viewModel.pinError(), PinErrorObserver(this))
        observe(viewModel.pinSuccess(), PinSuccessObserver(this))
    }

    override fun isToolbarEnabled(): Boolean = toolbarEnabled
}
