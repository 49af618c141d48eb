/*
 * Shows one savings wallet passed in through the arguments: its title, opening date, balance and
 * logo, auto-credit controls for daily wallets, and a paged transaction list fed by
 * AccountDetailsViewModel. onViewCreated reads the wallet first, then sets up the view model,
 * fills the views and attaches listeners, because each later step reads the wallet or the binding.
 * Pause, resume and close actions open dialogs whose event streams are observed here. A successful
 * pause or resume, or an Empty state, posts a refresh result under the caller's request key, and
 * the caller can test that result with hasRefreshFlag.
 */
package app.di.support

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import app.adapter3.PagingLoadStateAdapter
import app.core.utils.gone
import app.core.utils.hide
import app.core.utils.observeWith
import app.core.utils.show
import app.di6.Colors
import app.di6.CoreApplication
import app.di6.R
import app.errors.MoneyFormatter
import app.presentation.dialog.ActionDialogFragment
import app.savings.customize.CustomizeFragment
import app.ui.binding3.DashboardBinding
import app.wallet.savings.SavingsWalletUI
import app.wallet.savings.toWallet
import closeaccount.CloseAccountWarningDialog
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.gartara.android_core_ui.presentation.BaseFragment
import common.util.convertDateFormat
import common.util.setOnClick
import common.util.trackAnalyticsForFragment
import dagger.android.AndroidInjector
import telvotec.TelvoTecFragment
import java.io.IOException
import kotlinx.coroutines.launch
import savings.SavingsType
import savings.TransferDirection
import savings.analytics.SavingsEvents
import savings.ui.pauseDeduction.PauseDeductionFragment
import savings.ui.transfer.SavingsTransferFragment
import ui.resumededuction.ResumeDeductionDataHolder
import ui.resumededuction.ResumeDeductionFragment

class AccountDetailsFragment : BaseFragment() {

	companion object {
		/**
		 * Argument keys are built from class names. The request key is stored under the String
		 * class name joined with "request_key", so every read must use the same concatenation.
		 */
		private val EXTRA_WALLET = SavingsWalletUI::class.java.name
		private val EXTRA_REQUEST_KEY = String::class.java.name
		private const val KEY_REQUEST_KEY = "request_key"
		/**
		 * This boolean is put into the result bundle by sendRefreshResult. hasRefreshFlag reads it
		 * and returns false when it is absent.
		 */
		private const val KEY_WALLET_REFRESH = "needs_refresh"
		/**
		 * Only a request key equal to this exact value makes checkUpdatedBalance show the
		 * daily-balance success snackbar.
		 */
		private const val KEY_UPDATED_DAILY_BALANCE = "KEY_UPDATED_DAILY_BALANCE"
		/**
		 * The same key is given to CloseAccountWarningDialog, so its confirmation result reaches
		 * the listener set up in setupListeners.
		 */
		private const val CLOSE_ACCOUNT_REQUEST_KEY = "close_account_confirmation"
		/**
		 * With the default empty requestKey no success snackbar appears, and sendRefreshResult
		 * posts its result under the empty key.
		 */
		fun newInstance(wallet: SavingsWalletUI, requestKey: String = ""): AccountDetailsFragment =
			AccountDetailsFragment().apply {
				if (arguments == null) arguments = Bundle()
				arguments?.putParcelable(EXTRA_WALLET, wallet)
				if (arguments == null) arguments = Bundle()
				arguments?.putSerializable(EXTRA_REQUEST_KEY + KEY_REQUEST_KEY, requestKey)
			}
		fun hasRefreshFlag(data: Bundle) = data.getBoolean(KEY_WALLET_REFRESH, false)
	}

	override val screenNameForAnalytics = "driver_savings_account_details_screen"
	override var statusBarColor = Colors.statusBar

	private lateinit var binding: DashboardBinding
	private lateinit var viewModel: AccountDetailsViewModel
	private lateinit var wallet: SavingsWalletUI
	/**
	 * The adapter is a fragment field, so it outlives any single view; this is why its load state
	 * listener must be removed in onDestroyView.
	 */
	private val adapter by lazy { TransactionAdapter(TransactionDiffCallback) }
	/**
	 * Visibility changes only once the initial refresh reports the end of pagination: zero items
	 * hide the list title and one or more show it. Before that point the title keeps its current
	 * visibility.
	 */
	private val loadStateListener: (CombinedLoadStates) -> Unit = { loadStates ->
		if (loadStates.refresh.endOfPaginationReached) {
			if (adapter.itemCount < 1) {
				binding.titleListTv.gone()
			} else {
				binding.titleListTv.show()
			}
		}
	}

	override fun onDestroyView() {
		// The listener reads binding, and the adapter survives the view, so it must be detached
		// before the view goes away.
		adapter.removeLoadStateListener(loadStateListener)
		super.onDestroyView()
	}

	override fun onAttach(context: Context) {
		// Looks up this fragment's injector factory in the application graph
		val injectors = CoreApplication.getInstance().androidInjectors.get() as Map<*, *>
		@Suppress("UNCHECKED_CAST")
		val injectorFactory = injectors[AccountDetailsFragment::class.java] as AndroidInjector.Factory<AccountDetailsFragment>?
			?: throw Exception(String.format("%s not bound in the graph", AccountDetailsFragment::class.simpleName))
		injectorFactory.create(this).inject(this)
		super.onAttach(context)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DashboardBinding.inflate(inflater, container, false)

		return binding.root
	}

	override fun onViewCreated(view: View, bundle: Bundle?) {
		super.onViewCreated(view, bundle)
		val errorMessage = "${AccountDetailsFragment::class.java.simpleName} needs " +
			"a ${SavingsWalletUI::class.java.simpleName} to populate"
		// Missing arguments throw IOException. A missing wallet entry instead fails at the cast.
		arguments?.let {
			wallet = it.getParcelable<Parcelable>(EXTRA_WALLET) as SavingsWalletUI
		} ?: throw IOException(errorMessage)
		// setupViewModel reads wallet.id, and populateContent and setupListeners read both the
		// wallet and the binding, so this order must be kept.
		setupViewModel()
		populateContent()
		setupListeners()
		trackScreen(true)
	}

	private fun checkUpdatedBalance() {
		val errorMessage = "${AccountDetailsFragment::class.java.simpleName} needs " +
				"a ${String::class.java.simpleName} to populate"
		arguments?.let {
			// Throws IOException when the request key entry or the arguments are missing.
			val requestKey = (it.getSerializable(EXTRA_REQUEST_KEY + KEY_REQUEST_KEY)
					?: throw IOException(errorMessage)) as String
			if (requestKey.isNotEmpty() && requestKey == KEY_UPDATED_DAILY_BALANCE)
				showAnchoredSnackBar(getString(R.string.updated_daily_success))
		} ?: throw IOException(errorMessage)
	}

	private fun sendRefreshResult() {
		val errorMessage = "${AccountDetailsFragment::class.java.simpleName} needs " +
			"a ${String::class.java.simpleName} to populate"
		// Reads the request key the caller passed to newInstance and posts needs_refresh=true
		// under it, so the caller's listener for that key receives the result. Throws if the
		// arguments or the key are missing.
		arguments?.let {
			(it.getSerializable(
				EXTRA_REQUEST_KEY + KEY_REQUEST_KEY
			) ?: throw IOException(errorMessage)) as String
		}?.let {
			setFragmentResult(
				it,
				bundleOf(KEY_WALLET_REFRESH to true)
			)
		} ?: throw IOException(errorMessage)
	}

	private fun populateContent() {
		with(binding) {
			// A null transformation method leaves button labels as written instead of the default
			// all-caps.
			collapseContainer.transformationMethod = null
			autoCreditsPause.transformationMethod = null
			autoCreditsResume.transformationMethod = null
			depositBtn.transformationMethod = null
			withdrawBtn.transformationMethod = null
			// The footer shows paging load and error state below the transactions.
			transactionsRv.adapter = adapter.withLoadStateFooter(PagingLoadStateAdapter(adapter, requireContext()))
			checkUpdatedBalance()
			// A null createdAt becomes an empty string before conversion.
			val openedDate = wallet.createdAt.orEmpty().convertDateFormat(
				"yyyy-MM-dd"
			)
			// A non-blank name becomes the title, with the type as subtitle and the id plus date
			// in one line. A null or blank name makes the type the title, puts the id in the
			// subtitle and shows the date alone.
			wallet.name
				?.takeIf {
					!it.isBlank()
				}
				?.let {
					accountTitleTv.text = wallet.name
					accountSubtitleTv.text = getString(wallet.type.readableTitle)
					openingDateTv.text =
						getString(R.string.account_details_opening_date_title, wallet.readableId, openedDate)
				}
				?: run {
					accountTitleTv.text = getString(wallet.type.readableTitle)
					accountSubtitleTv.text =
						getString(R.string.account_details_opening_date_subtitle_with_id, wallet.readableId)
					openingDateTv.text = getString(R.string.account_details_opening_date_subtitle, openedDate)
				}
			// Only DAILY wallets get auto-credit views. Other types leave the layout defaults.
			when (wallet.type) {
				SavingsType.DAILY -> populateAutoCredits()
				else -> {}
			}
			// The formatted balance is combined with the currency through a string resource.
			wallet.balance
				.let { MoneyFormatter.format(it) }
				.also {
					balanceInfoTv.text = getString(R.string.account_info_balance, wallet.currency, it)
				}
			// An empty URL hides the logo card. A null URL leaves it as the layout defines.
			wallet.imageUrl?.let {
				if (it.isNotEmpty()) {
					logoCard.show()
					Glide.with(this@AccountDetailsFragment).load(it).into(walletLogoIv)
				} else {
					logoCard.gone()
				}
			}
		}
	}

	private fun populateAutoCredits() {
		binding.autoCreditsTv.text = getString(R.string.btn_auto_credits)
		binding.autoCreditsSwitch.show()
		// With no autoCreditsResponse only the label and switch change, and the amount text and
		// buttons keep their layout state.
		wallet
			.autoCreditsResponse
			?.let { autoCredits ->
				MoneyFormatter.format(autoCredits.amount).let { amount ->
					binding.dailyAutoCreditsTv.text = getString(
						R.string.btn_daily_auto_credits,
						wallet.currency, amount
					)
				}
				// An active auto-credit shows Pause and hides the help. An inactive one shows
				// Resume, and the help appears only when serverFailure is at least 3; a lower or
				// null count leaves the help untouched.
				if (autoCredits.isActive) {
					binding.autoCreditsPause.show()
					binding.autoCreditsResume.hide()
					binding.resumeHelpLl.gone()
				} else {
					binding.autoCreditsResume.show()
					binding.autoCreditsPause.hide()
					autoCredits.serverFailure?.let {
						if (it >= 3) binding.resumeHelpLl.show()
					}
				}
			}
	}

	private fun setupListeners() {
		binding.onBackViewContainer.setOnClickListener {
			onBackPressed()
		}
		binding.depositBtn.setOnClick {
			trackAnalyticsForFragment(SavingsEvents.events.depositClicked())
			pushStack(SavingsTransferFragment.newInstance(wallet, TransferDirection.DEPOSIT))
		}
		binding.withdrawBtn.setOnClick {
			trackAnalyticsForFragment(SavingsEvents.events.withdrawClicked())
			pushStack(SavingsTransferFragment.newInstance(wallet, TransferDirection.WITHDRAW))
		}
		binding.autoCreditsPause.setOnClick {
			trackAnalyticsForFragment(SavingsEvents.events.pauseClicked())
			showActionsDialog()
		}
		binding.autoCreditsResume.setOnClick {
			trackAnalyticsForFragment(SavingsEvents.events.resumeClicked())
			showEditDialog()
		}
		binding.collapseContainer.setOnClick {
			trackAnalyticsForFragment(SavingsEvents.events.dailyDetailsClicked())
			pushStack(TelvoTecFragment.newInstanceWithWallet(wallet))
		}
		binding.closeAccountBtn.setOnClick {
			trackAnalyticsForFragment(SavingsEvents.events.closeAccountClicked())
			showCloseAccountDialog()
		}
		adapter.addLoadStateListener(loadStateListener)
		// wallet.id!! throws if the wallet has no id. The extension listens on
		// parentFragmentManager, the same manager the warning dialog is shown on.
		setFragmentResultListener(CLOSE_ACCOUNT_REQUEST_KEY) { _, bundle ->
			if (CloseAccountWarningDialog.parseDidConfirm(bundle)) {
				viewModel.closeAccount(wallet.id!!)
			}
		}
	}

	private fun showCloseAccountDialog() {
		val actionDialogFragment = ActionDialogFragment.create()
		// Cancel dismisses the dialog and opens the customize screen, which redirects to
		// MY_ACCOUNTS. Confirm opens a second warning dialog whose answer comes back through
		// CLOSE_ACCOUNT_REQUEST_KEY.
		actionDialogFragment.cancelClicks.observeWith(this) {
			trackAnalyticsForFragment(SavingsEvents.events.closeAccountCustomizeClicked())
			actionDialogFragment.dismiss()
			wallet
				.toWallet()
				.let {
					CustomizeFragment.newInstance(it, CustomizeFragment.RedirectTarget.MY_ACCOUNTS)
				}
				.also {
					pushStack(it)
				}
		}
		actionDialogFragment.confirmClicks.observeWith(this) {
			trackAnalyticsForFragment(SavingsEvents.events.closeAccountConfirmed())
			actionDialogFragment.dismiss()
			CloseAccountWarningDialog.newInstance(CLOSE_ACCOUNT_REQUEST_KEY)
				.show(
					parentFragmentManager,
					CloseAccountWarningDialog::class.simpleName
				)
		}
		showDialog(actionDialogFragment)
	}

	private fun showActionsDialog() {
		val pauseDeductionFragment = PauseDeductionFragment.newInstance(wallet.id!!)
		pauseDeductionFragment.done.observeWith(this) {
			trackAnalyticsForFragment(SavingsEvents.events.pauseDoneClicked())
		}
		pauseDeductionFragment.retry.observeWith(this) {
			trackAnalyticsForFragment(SavingsEvents.events.pauseRetryClicked())
		}
		pauseDeductionFragment.error.observeWith(this) {
			showSnackBar(it.second ?: getString(R.string.dailysave_err_retry))
		}
		// On success the buttons are flipped and the local wallet copy is marked inactive, so a
		// later resume dialog and checks see the new state. If autoCreditsResponse is null, the
		// copy keeps null.
		pauseDeductionFragment.message.observeWith(this) {
			showSnackBar(getString(R.string.deduction_paused_success))
			binding.autoCreditsPause.hide()
			binding.autoCreditsResume.show()
			wallet = wallet.copy(
				autoCreditsResponse = wallet.autoCreditsResponse?.copy(
					isActive = false
				)
			)
			sendRefreshResult()
		}
		showDialog(pauseDeductionFragment)
	}

	private fun showEditDialog() {
		// With no auto-credit data the amount falls back to "0", and a missing name or readable id
		// becomes an empty string.
		val amount = wallet.autoCreditsResponse?.let {
			MoneyFormatter.format(it.amount)
		} ?: "0"
		getString(R.string.active_amount, wallet.currency, amount).let {
			val customizeDailyDataDto = ResumeDeductionDataHolder(
				walletId = wallet.id!!,
				name = wallet.name ?: "",
				amount = it,
				readable = wallet.readableId ?: ""
			)
			val resumeDeductionFragment = ResumeDeductionFragment.newInstance(customizeDailyDataDto)
			resumeDeductionFragment.dismissEvents.observeWith(this) {
				trackAnalyticsForFragment(SavingsEvents.events.resumeDismissed())
			}
			resumeDeductionFragment.resumeEvents.observeWith(this) {
				trackAnalyticsForFragment(SavingsEvents.events.resumeConfirmed())
			}
			resumeDeductionFragment.failures.observeWith(this) {
				showSnackBar(it.second ?: getString(R.string.dailysave_err_retry))
			}
			resumeDeductionFragment.results.observeWith(this) {
				showSnackBar(getString(R.string.deduction_resumed_success))
				binding.autoCreditsPause.show()
				binding.autoCreditsResume.hide()
				binding.resumeHelpLl.gone()
				// This mirrors the pause flow: the wallet copy is marked active, the help row is
				// hidden and a refresh result is posted.
				wallet = wallet.copy(
					autoCreditsResponse = wallet.autoCreditsResponse?.copy(
						isActive = true
					)
				)
				sendRefreshResult()
			}
			showDialog(resumeDeductionFragment)
		}
	}

	private fun setupViewModel() {
		viewModel = ViewModelProvider(this, viewModelFactory.get())
			.get(AccountDetailsViewModel::class.java)
		// Loading starts before the observers attach, and the state and errors are delivered
		// through this fragment's observers.
		viewModel.loadTransactions(wallet.id!!)
		viewModel.state.observeWith(this, ::renderState)
		viewModel.errorStream.observeWith(this, ::handleFailure)
	}

	private fun renderState(state: AccountDetailsViewModel.AccountDetailsState) {
		// Initial does nothing. Paging data is submitted in the view's lifecycle scope, so
		// submission stops when the view is destroyed. Empty posts the refresh result and leaves
		// the screen.
		when (state) {
			is AccountDetailsViewModel.AccountDetailsState.Initial -> return
			is AccountDetailsViewModel.AccountDetailsState.NewPagingDataLoaded -> {
				viewLifecycleOwner.lifecycleScope.launch {
					adapter.submitData(state.pagingData)
				}
			}
			is AccountDetailsViewModel.AccountDetailsState.Empty -> {
				sendRefreshResult()
				onBackPressed()
			}
		}

	}

	private fun showAnchoredSnackBar(message: String) {
		// Anchoring to navBar places the snackbar above the bottom bar instead of covering it.
		Snackbar
			.make(this@AccountDetailsFragment.binding.root, message, Snackbar.LENGTH_SHORT)
			.setAnchorView(binding.navBar)
			.show()
	}

}
