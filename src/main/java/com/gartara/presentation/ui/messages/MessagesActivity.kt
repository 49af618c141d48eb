/*
 * Hosts a CommunicationsFragment as this screen's UI state, and its companion builds the explicit
 * Intent other screens use to launch it.
 */
package com.gartara.presentation.ui.messages

import android.content.Context
import android.content.Intent
import app.communications.CommunicationsFragment
import app.ui.base.ScreenActivity
import ui.base.BaseFragment

class MessagesActivity : ScreenActivity() {
  override val uiState: BaseFragment = CommunicationsFragment.newInstance()

  companion object factory {
    fun newIntent(context: Context): Intent =
      Intent(context, MessagesActivity::class.java)
  }
}
