/*
 * Shows the outcome of an agent withdrawal from a DialogData passed in the arguments. newInstance
 * stores it, and onCreateView reads it back and picks an analytics screen name from its subtype.
 * onViewCreated binds the icon, texts and button labels, then wires the two buttons. For a
 * SimpleDialogData the positive button finishes the activity, while for a ConfirmDialogData it
 * reopens AgentWithdrawActivity. The negative button clears the back stack down to the wallet
 * balance screen.
 */
package app.withdraw2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.buydata.di.WalletBalanceFragment
import app.navigation.throttleClicks
import app.presentation.main.DialogData
import app.res.R
import com.gartara.presentation.ui.withdraw.AgentWithdrawActivity
import java.io.IOException
import ui.base.BaseFragment

class WithdrawResultFragment : BaseFragment() {
    /**
     * Set in onCreateView; resolveScreenName, bindResult and setupClickListeners all depend on it
     * and must run after that.
     */
    private lateinit var result: DialogData

    override val layoutId: Int get() = R.layout.fragment_withdraw_result

    override val screenNameForAnalytics: String get() {
        return screenForAnalytics
    }

    /**
     * Empty until onCreateView stores the resolved name.
     */
    private var screenForAnalytics: String = ""

    fun setScreenNameForAnalytics(screenName: String) {
        screenForAnalytics = screenName
    }

    companion object {
        fun newInstance(
            withdrawResult: DialogData
        ): WithdrawResultFragment {
            return WithdrawResultFragment().apply {
                // A newly constructed fragment has no arguments, so a bundle is created before the
                // parcelable is added.
                if (arguments == null)
                    arguments = Bundle()

                // The result is stored under the name of the primitive int class
                arguments?.putParcelable(
                    Int::class.java.name,
                    withdrawResult
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Enforces that the fragment was built through newInstance or otherwise given arguments.
        if (arguments == null)
            throw IOException("${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate")

        val withdrawResultInfoUI =
            arguments?.getParcelable<DialogData>(Int::class.java.name) as DialogData

        result = withdrawResultInfoUI

        // Must come after result is set, because resolveScreenName reads it.
        setScreenNameForAnalytics(resolveScreenName())

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHook()

        bindResult()

        setupClickListeners()
    }

    private fun resolveScreenName(): String {
        return with(result) {
            // For example, a SimpleDialogData yields "withdraw_success_screen", while a
            // ConfirmDialogData or any other subtype yields "withdraw_error_screen".
            if (this is DialogData.SimpleDialogData) {
                "withdraw_success_screen"
            } else {
                "withdraw_error_screen"
            }
        }
    }

    private fun setupClickListeners() {
        requireView().findViewById<Button>(R.id.btnPositive).throttleClicks {
            // For any subtype other than these two, the tap does nothing.
            if (result is DialogData.SimpleDialogData) {
                activity?.finish()
            } else if (result is DialogData.ConfirmDialogData) {
                activity?.let {
                    // The new withdraw activity is started before the current one finishes, using
                    // it as the launching context.
                    startActivity(AgentWithdrawActivity.createIntent(it))
                    it.finish()
                }
            }
        }

        requireView().findViewById<Button>(R.id.btnNegative).throttleClicks {
            navigateHome()
        }
    }

    private fun navigateHome() {
        // Leaves WalletBalanceFragment as the only entry, so back does not return to this result
        // screen.
        clearStackAndPush(WalletBalanceFragment.newInstance())
    }

    private fun bindResult() {
        with(result) {
            requireView().findViewById<ImageView>(R.id.ivIcon)
                .apply { setImageResource(iconRes) }

            requireView().findViewById<TextView>(R.id.tvTitle)
                .apply { setText(title) }

            requireView().findViewById<TextView>(R.id.tvMessage)
                .apply { setText(message) }

            // Both button labels are resource ids resolved with Fragment.getText, which throws if
            // the fragment is not attached.
            requireView().findViewById<Button>(R.id.btnPositive)
                .apply { setText(getText(positiveButtonRes)) }

            requireView().findViewById<Button>(R.id.btnNegative)
                .apply { setText(getText(negativeButtonRes)) }
        }
    }

    private fun initHook() {}
}
