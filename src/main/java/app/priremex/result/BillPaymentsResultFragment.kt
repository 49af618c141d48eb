/*
 * Shows the result screen of a bill payment, using a BillPaymentsState that newInstance puts into
 * the fragment arguments. onCreate injects the InteractorProvider, then onViewCreated wires the
 * toolbar and reads the state back. It picks the action button's click behaviour by state type
 * before bindState fills in the title, message, background and button label. Failed goes back,
 * Success finishes the activity and opens a screen chosen by the session role, and Receipt opens
 * the bill details and also reveals a merchants button.
 */
package app.priremex.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.bill.BillPaymentsState
import app.core.utils.show
import app.model.UserType
import billdetails.BillDetailsFragment
import billpayments.merchants.MerchantsFragment
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.bills_payments.databinding.FragmentBillPaymentsResultBinding
import dagger.android.AndroidInjector
import javax.inject.Inject
import session.AppInjector
import session.UserSession
import strings.BillPaymentsStrings
import com.gartara.android_core_ui.presentation.binding.viewBinding
import wallet5.InteractorProvider

class BillPaymentsResultFragment : BaseFragment() {

    /**
     * Create this fragment through newInstance; onViewCreated reads the state back from the same
     * key, and a fragment made without it binds nothing but the toolbar.
     */
    companion object Factory {
        private const val PARAM_BILLS_PAYMENTS_STATE = "BILLS_PAYMENTS_STATE"
        fun newInstance(state: BillPaymentsState) =
            BillPaymentsResultFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PARAM_BILLS_PAYMENTS_STATE, state)
                }
            }
    }

    private val _binding by viewBinding(FragmentBillPaymentsResultBinding::inflate)

    @Inject
    lateinit var uiInteractor: InteractorProvider

    /**
     * Only the listener is set here; the label comes from bindState, which runs afterwards.
     */
    private fun setupBackButton() {
        _binding.actionButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupFinishButton() {
        _binding.actionButton.apply {
            setText(BillPaymentsStrings.successAction)
            // The activity is finished before the next screen starts, so it is not left in the
            // back stack; agents go to transactions and every other role gets the help intent.
            setOnClickListener {
                activity?.finish()
                if (UserSession.instance.role == UserType.AGENT) {
                    uiInteractor.uiInteractor.openTransactionsScreen()
                } else {
                    startActivity(uiInteractor.uiInteractor.createHelpIntent(requireContext()))
                }
            }
        }
    }

    private fun setupReceiptButton(state: BillPaymentsState.Receipt) {
        _binding.actionButton.apply {
            setText(BillPaymentsStrings.detailsAction)
            setOnClickListener {
                clearStackAndPush(BillDetailsFragment.newInstance(state.billId))
            }
        }
    }

    private fun bindState(state: BillPaymentsState) {
        // This runs after the per-state setup in onViewCreated, so state.buttonText replaces the
        // labels set by setupFinishButton and setupReceiptButton; only their click listeners
        // remain.
        _binding.actionButton.apply {
            setText(state.buttonText)
        }
        _binding.titleText.setText(state.title)
        _binding.messageText.setText(state.message)
        _binding.statusView.background =
            ContextCompat.getDrawable(requireContext(), state.backgroundRes)

        // The merchants button is shown and wired only for a Receipt; other states leave it as the
        // layout defines it.
        if (state is BillPaymentsState.Receipt) {
            _binding.merchantsButton.show()
            _binding.merchantsButton.setOnClickListener {
                clearStackAndPush(MerchantsFragment.newInstance())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Looks up this fragment's injector factory in the app graph
        @Suppress("UNCHECKED_CAST")
        val injectorFactory =
            AppInjector.instance.androidInjectors.get()[BillPaymentsResultFragment::class.java]
                as AndroidInjector.Factory<BillPaymentsResultFragment>?
                ?: throw Exception(
                    String.format("%s not bound in the graph", BillPaymentsResultFragment::class.simpleName)
                )
        // Injection runs before super.onCreate so that the field is set before the base fragment's
        // own creation work; a missing binding throws rather than leaving the lateinit field
        // unset.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.toolbar.closeButton.setOnClickListener {
            activity?.finish()
        }
        _binding.toolbar.toolbarTitle.setText(BillPaymentsStrings.screenTitle)

        val prireMexState =
            arguments?.getParcelable<BillPaymentsState>(PARAM_BILLS_PAYMENTS_STATE)
        when (prireMexState) {
            // Failed is matched by equality as a single object, while Success and Receipt are
            // matched by type; a null state falls to else, and bindState is skipped below.
            BillPaymentsState.Failed -> setupBackButton()
            is BillPaymentsState.Success -> setupFinishButton()
            is BillPaymentsState.Receipt -> setupReceiptButton(prireMexState)
            else -> Unit
        }
        if (prireMexState != null) {
            bindState(prireMexState)
        }
    }

    override val screenNameForAnalytics: String = ""
}
