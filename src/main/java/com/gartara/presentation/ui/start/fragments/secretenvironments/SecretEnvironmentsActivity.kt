/*
 * Hosts SecretEnvironmentsFragment as the only UI state, which is created once when the activity
 * is constructed; the companion object is empty.
 */
package com.gartara.presentation.ui.start.fragments.secretenvironments

import app.ui.base.ScreenActivity
import app.environments.SecretEnvironmentsFragment
import ui.base.BaseFragment

class SecretEnvironmentsActivity : ScreenActivity() {
    private var screenState: BaseFragment? = SecretEnvironmentsFragment.create()
    override val uiState: BaseFragment? get() = screenState

    companion object {

    }
}
