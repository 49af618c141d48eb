package verify

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.cancellation.LoginUI
import app.navigation.throttleClicks
import app.res.R
import com.gartara.presentation.ui.start.StartActivity
import kotlinx.android.synthetic.main.fragment_account_review.*
import ui.base.BaseFragment

/**
 * Shown to a signed-in driver whose account is not approved yet (a bike driver, or a car driver
 * whose car is saved): the account is under review. Checking again restarts the start flow, which
 * routes the driver by the account's state.
 */
class VerifyFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_account_review
    override val toolbarId: Int = -1
    override val screenNameForAnalytics: String = "account_review_screen"

    companion object {
        fun newInstance(loginUI: LoginUI) = VerifyFragment().apply {
            arguments = Bundle().apply { putParcelable(Int::class.java.name, loginUI) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loginUI = arguments?.getParcelable<Parcelable>(Int::class.java.name) as? LoginUI
        reviewMessage.text = getString(R.string.account_review_message, loginUI?.firstName.orEmpty())
        reviewRefreshButton.throttleClicks {
            context?.let { startActivity(StartActivity.createIntent(it)) }
        }
    }
}
