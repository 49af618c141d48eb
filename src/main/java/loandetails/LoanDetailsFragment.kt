/*
 * Shows the details of one loan from a LoanDetailsDataHolder passed in through fragment arguments.
 * newInstance stores the holder under its class name, and onViewCreated reads it back under the
 * same key. setupUI then binds it and picks status texts and visible views from the merchant name,
 * and setupListeners wires a copy-to-clipboard button. Dependencies are injected in onCreate
 * before the base class runs.
 */
package loandetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.billpayments.navigation.AccountTypes
import app.core.utils.TextViewUtils
import app.core.utils.ViewExtensions
import app.model.LoanDetailsDataHolder
import app.model.UserType
import com.gartara.android_core_ui.presentation.BaseFragment
import java.io.IOException
import merchant.MerchantUI
import com.gartara.android_core_ui.presentation.binding.viewBinding
import dagger.android.AndroidInjector
import session.AppInjector
import session.UserSession
import vb.FragmentLoanDetailsBinding

class LoanDetailsFragment : BaseFragment() {
    override val screenNameForAnalytics = ""

    private lateinit var dataHolder: LoanDetailsDataHolder

    /**
     * A view binding delegate inflates the layout, and onCreateView only returns its root, so the
     * inflater argument is not used.
     */
    private val _binding: FragmentLoanDetailsBinding by viewBinding(FragmentLoanDetailsBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val help = "${LoanDetailsFragment::class.java.simpleName} needs a ${LoanDetailsDataHolder::class.java.simpleName} to populate"

        // Arguments must be present and must hold the holder under the class-name key that
        // newInstance writes. A fragment created without newInstance stops here with the
        // exception.
        if (arguments == null) {
            throw IOException(help)
        }
        // The cast assumes the stored Parcelable is a LoanDetailsDataHolder. setupUI and
        // setupListeners rely on dataHolder being set here first.
        dataHolder = arguments?.getParcelable<Parcelable>("${LoanDetailsDataHolder::class.java.name}") as LoanDetailsDataHolder

        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        _binding.data = dataHolder
        // merchantName must be non-null here, and it is lowercased before MerchantUI builds the
        // logo URL from it.
        _binding.logo = MerchantUI.buildLogoUrl(dataHolder.merchantName!!.toLowerCase())
        _binding.toolbarView.backButton.setOnClickListener {
            // Back finishes the whole host activity rather than popping this fragment.
            requireActivity().finish()
        }
        _binding.toolbarView.title = getString(amethydata.presentation.R.string.loan_details)
        // A null currency becomes an empty string.
        TextViewUtils.setAmount(_binding.tvValue, amount = dataHolder.amount, dataHolder.currency.orEmpty())

        updateStatusUi()
    }

    private fun updateStatusUi() {
        // Picks texts by comparing merchantName with the values from AccountTypes.PayLater. Only
        // the first matching branch runs, and anything else, null included, falls to the default
        // texts.
        when (dataHolder.merchantName) {
            // This branch shows the terms views and hides the info views. The basic and default
            // branches change texts only and leave visibility as the layout sets it.
            AccountTypes.PayLater.standardType() -> {
                _binding.tvStatus.text = getString(amethydata.presentation.R.string.loan_approved)
                _binding.tvAccount.text = getString(amethydata.presentation.R.string.payment_in_progress)

                _binding.tvTermsCondition.text = getString(amethydata.presentation.R.string.t_c_applied_on_this_loan)
                ViewExtensions.show(_binding.tvTermsCondition)
                ViewExtensions.show(_binding.tvTermsConditionFees)

                ViewExtensions.hide(_binding.tvInfo)
                ViewExtensions.hide(_binding.tvInfoFees)
            }
            AccountTypes.PayLater.basicType() -> {
                _binding.tvAccount.text = getString(amethydata.presentation.R.string.loan_account_default)
                _binding.tvStatus.text = getString(amethydata.presentation.R.string.loan_status_default)
            }
            AccountTypes.PayLater.byLoanType() -> {
                _binding.tvStatus.text = getString(amethydata.presentation.R.string.by_loan_approval_status)
                _binding.tvAccount.text = getString(amethydata.presentation.R.string.by_loan_account_status)
                _binding.tvTermsCondition.text = getString(amethydata.presentation.R.string.by_loan_terms_condition)

                // The reference views show only for a non-blank reference. A null reference leaves
                // them untouched, and a blank one such as spaces hides them.
                dataHolder.flexiPayRef?.let {
                    ViewExtensions.showIf(_binding.tvFlexiPayReference, !it.isBlank())
                    ViewExtensions.showIf(_binding.tvFlexiPayReferenceValue, !it.isBlank())
                }


                // Agents see the terms views. Other users see the info views only when fees is
                // non-null, whatever its value, including zero.
                if (UserSession.instance.role == UserType.AGENT) {
                    ViewExtensions.show(_binding.tvTermsCondition)
                    ViewExtensions.show(_binding.tvTermsConditionFees)
                } else {
                    dataHolder.fees?.toInt()?.let {
                        ViewExtensions.show(_binding.tvInfo)
                        ViewExtensions.show(_binding.tvInfoFees)
                    }
                }
            }
            // Same handling as the byLoanType branch except for the status text.
            AccountTypes.PayLater.byLoanCcType() -> {
                _binding.tvStatus.text = getString(amethydata.presentation.R.string.by_loan_approval_status_cc)
                _binding.tvAccount.text = getString(amethydata.presentation.R.string.by_loan_account_status)
                _binding.tvTermsCondition.text = getString(amethydata.presentation.R.string.by_loan_terms_condition)

                dataHolder.flexiPayRef?.let {
                    ViewExtensions.showIf(_binding.tvFlexiPayReference, !it.isBlank())
                    ViewExtensions.showIf(_binding.tvFlexiPayReferenceValue, !it.isBlank())
                }

                if (UserSession.instance.role == UserType.AGENT) {
                    ViewExtensions.show(_binding.tvTermsCondition)
                    ViewExtensions.show(_binding.tvTermsConditionFees)
                } else {
                    dataHolder.fees?.toInt()?.let {
                        ViewExtensions.show(_binding.tvInfo)
                        ViewExtensions.show(_binding.tvInfoFees)
                    }
                }
            }
            else -> {
                _binding.tvStatus.text = getString(amethydata.presentation.R.string.loan_status_default)
                _binding.tvAccount.text = getString(amethydata.presentation.R.string.loan_account_default)
            }
        }
    }

    private fun setupListeners() {
        _binding.btnCopy.setOnClickListener {
            // Copies whatever text the transaction id view shows at click time.
            val text = _binding.tvTransactionIdValue.text
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Transaction ID Value", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                getString(amethydata.presentation.R.string.text_copied_to_clipboard),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    companion object {

        fun newInstance(data : LoanDetailsDataHolder): LoanDetailsFragment {
            val _detailsFragment =
                LoanDetailsFragment()
            // Reuses existing arguments if there are any, otherwise attaches a new Bundle before
            // storing the holder.
            val _args: Bundle? = _detailsFragment.arguments

            if(_args == null){
                _detailsFragment.arguments = Bundle()
            }

            // The key is the holder's full class name, which matches the lookup in onViewCreated.
            _detailsFragment.arguments?.putParcelable("${LoanDetailsDataHolder::class.java.name}", data)

            return _detailsFragment
        }
    }

    /**
     * Looks up this fragment's injector factory and injects before super.onCreate, so injected
     * members are set before the base class's creation code runs. If no factory is bound, it
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (AppInjector.instance
            .androidInjectors.get()[LoanDetailsFragment::class.java] as AndroidInjector.Factory<LoanDetailsFragment>?)?.let {
                it.create(this).inject(this)
            }
                ?: throw Exception(String.format("%s not bound in the graph", LoanDetailsFragment::class.simpleName))

        super.onCreate(savedInstanceState)
    }
}
