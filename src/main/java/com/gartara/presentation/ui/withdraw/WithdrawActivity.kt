/*
 * Lists withdraw options and sends a tap to the matching flow. onCreate creates and observes the
 * view model, and its features feed the list adapter. onResume asks it to reload, so the list
 * refreshes each time the screen returns to the foreground. Session, suspension and houstonProblem
 * events go to shared navigation actions.
 */
package com.gartara.presentation.ui.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.navigation.StartActivityOnResult
import app.navigation.StartQuietAction
import app.navigation.StartWithToastAction
import app.navigation.observeNonNull
import app.presentation.main.WithdrawFeaturesViewModel
import app.res.LayoutIds
import app.res.ViewIds
import routing.Router as Navigator
import app.ui.base.BaseActivity
import com.gartara.domain.entity.withdraw.WithdrawOption
import partner.WithdrawOptionAdapter

class WithdrawActivity : BaseActivity() {
    override val activityLayout: Int = LayoutIds.activity_withdraw

    /**
     * Set in observeViewModel, which onCreate calls before onResume uses it for loadFeatures.
     */
    private lateinit var viewModel: WithdrawFeaturesViewModel

    /**
     * Created on first use. The features observer and setupRecyclerView both refer to this same
     * instance.
     */
    private val adapter by lazy {
        WithdrawOptionAdapter(::onItemClick)
    }

    private fun openAgentWithdraw()
    {
        finish()
        startActivity(AgentWithdrawActivity.createIntent(this))
    }

    private fun openExternalWithdraw()
    {
        // Both handlers finish this screen before the next one opens. External withdraws go
        // through the dispatcher's uiInteractor, not through an intent built here.
        finish()
        dispatcher.uiInteractor.openWithdraw(this)
    }

    private fun onItemClick(withdrawOption: WithdrawOption){
        when {
            withdrawOption == WithdrawOption.AgentWithdraw -> openAgentWithdraw()
            // AgentWithdraw opens the agent flow, MobileMoneyWithdraw and MpesaWithdraw share the
            // external flow, and any other option is ignored.
            withdrawOption == WithdrawOption.MobileMoneyWithdraw || withdrawOption == WithdrawOption.MpesaWithdraw -> openExternalWithdraw()
            else -> return
        }
    }

    private fun setupToolbar(){
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupRecyclerView(){
        val recyclerView = findViewById<RecyclerView>(ViewIds.recycler_view)
        recyclerView.adapter = adapter
    }


    private fun observeViewModel(){
        viewModel = ViewModelProvider(this, viewModelFactory.get())[WithdrawFeaturesViewModel::class.java]
            .apply {
                observeNonNull(this@WithdrawActivity, features) { adapter.submitItems(it) }
                observeNonNull(this@WithdrawActivity, sessionExpired, StartWithToastAction(this@WithdrawActivity))
                observeNonNull(this@WithdrawActivity, suspended, StartQuietAction(this@WithdrawActivity))
                observeNonNull(this@WithdrawActivity, houstonProblem, StartActivityOnResult(this@WithdrawActivity))
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        setupRecyclerView()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadFeatures()
    }
    /**
     * Must be set before openExternalWithdraw runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dispatcher: Navigator

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, WithdrawActivity::class.java)
        }
    }
}
