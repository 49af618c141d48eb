package com.gartara.presentation.ui.user

import android.content.Context
import android.content.Intent
import ui.base.BaseFragment
import blocked.BlockedUserFragment
import app.ui.base.ScreenActivity

public class BlockedUserActivity : ScreenActivity() {

    /**
     * Built once when the activity is constructed; uiState always returns this same
     * instance.
     */
    private val screenInfo: BaseFragment = BlockedUserFragment.newInstance()

    public companion object Launcher {
        public fun createIntent(context: Context): Intent =
            Intent(context, BlockedUserActivity::class.java)
    }

    override val uiState: BaseFragment get() = screenInfo
}
