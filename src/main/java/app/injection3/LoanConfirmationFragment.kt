/*
 * Shows a loan repayment confirmation screen built from a LoanConfirmationDataHolder passed as a
 * parcelable argument. onCreate injects the fragment. onViewCreated then reads the holder and, in
 * that order, wires the view model, fills the views and sets listeners. The view model's loading,
 * state and error streams drive the screen: a PinRequired state opens a PIN dialog whose confirmed
 * result triggers submit, while Completed or an error passes a success or failure result screen to
 * clearStackAndPush.
 */
package app.injection3

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bill.BillPaymentsState
import app.billpayments.navigation.AccountTypes
import app.billpayments.pin.PinErrorDialogs
import app.billpayments.strings.BillPaymentsStrings
import app.priremex.result.BillPaymentsResultFragment
import app.core.utils.TextViewUtils
import app.core.utils.hide
import app.core.utils.setVisible
import app.core.utils.show
import app.errors.observeNonNull
import app.model.UserType
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.BaseViewModel
import com.gartara.android_core_ui.presentation.binding.viewBinding
import vb.FragmentLoanConfirmationBinding
import loan.LoanConfirmationDataHolder
import dagger.android.AndroidInjector
import javax.inject.Inject
import bills.LoanType
import merchant.logoUrl
import session.AppInjector
import session.UserSession
import wallet5.InteractorProvider
import java.io.IOException

class LoanConfirmationFragment : BaseFragment() {

	/**
	 * onCreateView returns this binding's root rather than inflating with the inflater it is
	 * given.
	 */
	private val _binding by viewBinding(FragmentLoanConfirmationBinding::inflate)

	private lateinit var viewModel: LoanConfirmationViewModel
	/**
	 * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
	 */
	private lateinit var dataHolder: LoanConfirmationDataHolder

	@Inject
	lateinit var legacyBridgeManager: InteractorProvider

	private val screenName = ""
	override val screenNameForAnalytics: String get() {
		return screenName
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		// Look up this fragment's injector factory in the application graph
		@Suppress("UNCHECKED_CAST")
		val injectorFactory = AppInjector.instance.androidInjectors.get()[LoanConfirmationFragment::class.java]
			as AndroidInjector.Factory<LoanConfirmationFragment>?
			?: throw Exception(String.format("%s not bound in the graph", LoanConfirmationFragment::class.simpleName))
		// Injection runs before super.onCreate, so legacyBridgeManager is set before the base
		// fragment's onCreate runs.
		injectorFactory.create(this).inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return _binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val exceptionMessage = LoanConfirmationFragment::class.java.simpleName + " needs a " + LoanConfirmationDataHolder::class.java.simpleName + " to populate"
		// A fragment created without arguments fails here; newInstance always supplies a bundle.
		if (arguments == null) {
			throw IOException(exceptionMessage)
		}
		// The key is the holder class's full name, matching newInstance. A missing entry yields
		// null, and the cast to the non-null type then throws.
		dataHolder = arguments?.getParcelable<Parcelable>(LoanConfirmationDataHolder::class.java.name + "") as LoanConfirmationDataHolder

		// setupViewModel must come first, because setupUI reads isBalanceVisible from the view
		// model.
		setupViewModel()
		setupUI()
		setupListeners()
	}

	private fun observePinResult(requestKey: String) {
		// Registering again for the same request key replaces the earlier listener, so repeated
		// PIN prompts keep only one listener per key.
		childFragmentManager.setFragmentResultListener(
			requestKey,
			this
		) { key, result ->
			if ((key == "WALLET_PIN_CONFIRMATION" || key == "wallet_pin_request_key")
				&& legacyBridgeManager.uiInteractor.isPinConfirmed(result)
			) {
				viewModel.submit(dataHolder)
			}
		}
	}

	private fun onErrorPushed(presentation: BaseViewModel.PresentationFailure) {
		// The failure is only printed; the user sees a generic Failed result screen.
		presentation.failure.printStackTrace()
		clearStackAndPush(BillPaymentsResultFragment.Factory.newInstance(BillPaymentsState.Failed))
	}

	private fun onLoadingStateChanged(loading: Boolean) {
		// While loading, the progress view takes the confirm button's place.
		if (loading) {
			_binding.confirmButton.hide()
			_binding.progressView.show()
		} else {
			_binding.confirmButton.show()
			_binding.progressView.hide()
		}
	}
	private fun renderState(state: LoanConfirmationViewModel.ViewState) {
		when (state) {
			// Initial draws nothing.
			LoanConfirmationViewModel.ViewState.Initial -> Unit
			LoanConfirmationViewModel.ViewState.Completed -> {
				clearStackAndPush(BillPaymentsResultFragment.Factory.newInstance(BillPaymentsState.Success))
			}
			is LoanConfirmationViewModel.ViewState.PinRequired -> {
				// If requiresPin is false, a PIN error dialog is shown instead of the prompt. In
				// both cases acknowledge is called after the dialog is shown.
				if (state.requiresPin) {
					showPinDialog()
				} else {
					showDialog(PinErrorDialogs.create())
				}
				viewModel.acknowledge()
			}

			is LoanConfirmationViewModel.ViewState.Amounts -> {
				// A null currency becomes an empty string, and null amounts become 0.0.
				_binding.balanceView.setAmounts(
					state.details.currency ?: "",
					state.details.amount ?: 0.toDouble(),
					state.details.pendingAmount ?: 0.toDouble(),
				)
			}
			is LoanConfirmationViewModel.ViewState.Balance -> {
				// The balance is read from the view model, not from the state. A null balance
				// shows as 0.0 in the holder's currency.
				TextViewUtils.setMaskedAmount(
					_binding.amountText,
					viewModel.currentBalance()?.toDouble() ?: (0.toDouble()),
					dataHolder.currency
				)
			}
		}
	}

	private fun setupUI() {
		// The icon and the amount text share the view model's balance visibility flag.
		_binding.iconStart.setVisible(viewModel.isBalanceVisible())
		_binding.amountText.setVisible(viewModel.isBalanceVisible())
		// A missing customerRef or fee counts as 0. For example, fee 1000 and amount 250
		// give a total of 1250.
		val currentBalance = dataHolder.customerRef?.fee?.toDouble() ?: (0.toDouble())
		val postBalance = currentBalance + dataHolder.amount
		_binding.balanceView.initHostsWithTransactionCheck(this, legacyBridgeManager, true)
		_binding.toolbar.setTitle(dataHolder.merchant.name)
		_binding.logo = dataHolder.merchant.logoUrl
		TextViewUtils.setMaskedAmount(
			_binding.loanAmount,
			dataHolder.amount.toDouble(),
			dataHolder.currency
		)
		TextViewUtils.setMaskedAmount(
			_binding.feeText,
			dataHolder.customerRef?.fee?.toDouble() ?: (0.toDouble()),
			dataHolder.currency
		)
		TextViewUtils.setMaskedAmount(
			_binding.totalText,
			postBalance,
			dataHolder.currency
		)
		_binding.merchantName.text = dataHolder.merchant.name
		_binding.phoneValue.text = dataHolder.phoneNumber
		_binding.noteValue.text = dataHolder.note
        // The submit label follows the same balance visibility flag.
        _binding.submitButton.setText(getString(if (viewModel.isBalanceVisible()) {
			BillPaymentsStrings.SUBMIT_BALANCE
		} else {
			BillPaymentsStrings.SUBMIT_PLAIN
		}))
		// This runs last, so its per-provider labels and hides override the values set above; for
		// example, the fee and total are hidden for the primary type.
		bindProviderDetails()
	}

	private fun bindProviderDetails() {
		// Configure header and detail copy based on the provider code
		val providerCode = dataHolder.merchant.name

		// The merchant name is compared with each AccountTypes value in turn. The first match
		// wins, and a name matching none gets the default labels.
		if (providerCode == AccountTypes.primary()) {
			_binding.titleLabel.setText(getString(BillPaymentsStrings.TITLE_WALLET))
			_binding.detailLabel.setText(getString(BillPaymentsStrings.DETAIL_WALLET))
			_binding.courierLabel.setText(getString(BillPaymentsStrings.COURIER_WALLET))
			// This branch shows courierName. The tertiary and quaternary branches show the
			// customer reference's displayName instead, which is null when customerRef is missing.
			_binding.courierValue.text = dataHolder.courierName
			_binding.courierLabel.show()
			_binding.courierValue.show()

			// Hide fee and total for wallet repayments
			_binding.feeText.hide()
			_binding.totalText.hide()

			// Hide the secondary amounts row and submit button
			_binding.secondaryRow.hide()
			_binding.submitButton.hide()
		} else if (providerCode == AccountTypes.secondary()) {
			// These are the same labels as the fallback branch; the courier row keeps whatever
			// visibility the layout gives it.
			_binding.detailLabel.setText(getString(BillPaymentsStrings.DETAIL_DEFAULT))
			_binding.titleLabel.setText(getString(BillPaymentsStrings.TITLE_DEFAULT))
		} else if (providerCode == AccountTypes.tertiary()) {
			_binding.titleLabel.setText(getString(BillPaymentsStrings.TITLE_BANK))
			_binding.detailLabel.setText(getString(BillPaymentsStrings.DETAIL_BANK))
			_binding.courierLabel.setText(getString(BillPaymentsStrings.COURIER_BANK))
			_binding.courierValue.text = dataHolder.customerRef?.displayName
			_binding.courierLabel.show()
			_binding.courierValue.show()
		} else if (providerCode == AccountTypes.quaternary()) {
			// This shares the bank detail and courier labels with the tertiary branch and differs
			// only in the title.
			_binding.titleLabel.setText(getString(BillPaymentsStrings.TITLE_CUSTOMER))
			_binding.detailLabel.setText(getString(BillPaymentsStrings.DETAIL_BANK))
			_binding.courierLabel.setText(getString(BillPaymentsStrings.COURIER_BANK))
			_binding.courierValue.text = dataHolder.customerRef?.displayName
			_binding.courierLabel.show()
			_binding.courierValue.show()
		} else {
			_binding.titleLabel.setText(getString(BillPaymentsStrings.TITLE_DEFAULT))
			_binding.detailLabel.setText(getString(BillPaymentsStrings.DETAIL_DEFAULT))
		}
	}

	private fun showPinDialog() {
		// Agents use a different request key; observePinResult accepts both.
		val requestKey = if (UserSession.instance.role == UserType.AGENT) {
			"wallet_pin_request_key"
		} else {
			"WALLET_PIN_CONFIRMATION"
		}
		legacyBridgeManager.uiInteractor
			.createPinDialog(requestKey)
			.show(childFragmentManager, "WALLET_PIN_CONFIRMATION_FRAGMENT")
		// The listener sits on childFragmentManager, the same manager the dialog is shown on, so
		// the dialog's result reaches it.
		observePinResult(requestKey)
	}


	private fun setupListeners() {
		// Swallow clicks on the root view
		_binding.root.setOnClickListener { }

		_binding.toolbar.backButton.setOnClickListener {
			onBackPressed()
		}

		_binding.confirmButton.setOnClickListener {
			// Confirm sends only the amount; the full holder is sent later by submit, once the PIN
			// is confirmed.
			viewModel.confirm(dataHolder.amount)
		}
	}

	private fun setupViewModel() {
		// ViewModelProvider returns the existing view model for this fragment, so start and
		// initialize run again on it each time the view is recreated. Observers are bound to
		// viewLifecycleOwner and stop with the view.
		viewModel = ViewModelProvider(this, viewModelFactory.get()).get(LoanConfirmationViewModel::class.java).apply {
			start()
			initialize(dataHolder.amount, dataHolder.type, resolveProviderName())
			isLoading.observeNonNull(viewLifecycleOwner, ::onLoadingStateChanged)
			state.observeNonNull(viewLifecycleOwner, ::renderState)
			errorStream.observeNonNull(viewLifecycleOwner, ::onErrorPushed)
		}
	}

	private fun resolveProviderName(): String? {
		// Only third-party loans pass the merchant name as the provider name; every other type
		// passes null.
		return when (dataHolder.type) {
			LoanType.THIRD_PARTY -> dataHolder.merchant.name
			else -> null
		}
	}

	companion object {
		/**
		 * Stores the holder under its class's full name, the key onViewCreated reads.
		 */
		fun newInstance(dataHolder: LoanConfirmationDataHolder) = LoanConfirmationFragment().apply {
			if (arguments == null) {
				arguments = Bundle()
			}
			arguments?.putParcelable(LoanConfirmationDataHolder::class.java.name + "", dataHolder)
		}
	}
}
