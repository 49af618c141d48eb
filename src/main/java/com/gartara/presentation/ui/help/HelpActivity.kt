package com.gartara.presentation.ui.help

import android.content.Context
import android.content.Intent
import app.ui.base.ScreenActivity
import ui.base.BaseFragment
import app.configuration5.HelpFragment

class HelpActivity : ScreenActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, HelpActivity::class.java)
        }
    }

    /**
     * The fragment is created once per activity instance, so every uiState read returns the
     * same one.
     */
    private var viewModel: BaseFragment = HelpFragment.create()
    override val uiState: BaseFragment get() {
        return viewModel
    }
}
