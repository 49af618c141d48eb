/*
 * Draws the wallet screen: a grid of feature widgets, an interest badge and a deposit button with
 * a loading state. onViewCreated first gets the view model and subscribes to its LiveData streams
 * with the view lifecycle owner, then attaches the deposit click handler. That order matters
 * because handleDepositClick reads the lateinit viewModel that observeViewModel assigns. Each
 * walletState emission rebuilds the widget grid from scratch. Widget clicks come back through
 * ViewClicksListener, where PIN-gated features are checked against viewModel.hasPin. The lateinit
 * collaborators are never assigned in this class, so they must be set before the view is created.
 */
package app.wallet.features

import android.os.Bundle
import android.view.View

import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider

import app.dialog.AppDialogListener as DialogListener
import app.interactor.FeatureComponent
import app.model4.RequestStatus
import app.model4.TopUpNotification
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.disable
import app.navigation.enable
import app.navigation.formatAmount
import app.navigation.hide
import app.navigation.makeInvisible
import app.navigation.observeNonNull
import app.navigation.show
import app.res.R
import app.widgets.ViewClicksListener
import app.widgets.DorraLioView

import com.gartara.buydata_api.BuyDataManager
import com.gartara.domain.entity.configuration.Country
import com.gartara.domain.entity.configuration.Feature
import com.gartara.presentation.ui.dorraLio.fragments.create.DorraLioCreatePinActivity
import com.gartara.wallet_interest_api.WalletInterestManager

import kotlinx.android.synthetic.main.fragment_wallet_features.*

import network.result.NetworkResult
import notification.NotificationComponent
import purchase.PurchaseModule
import support.contact.SupportDialog
import ui.base.BaseFragment
import dorralio.bottomdialog.DorraLioBottomDialog
import dorralio.bottomdialog.DorraLioBottomDialogUI
import wallet.WalletComponent
import wallet.feature.WalletFeature

internal class WalletFeaturesFragment : BaseFragment(), ViewClicksListener {

    /**
     * Assigned only in observeViewModel, so any use before onViewCreated throws.
     */
    private lateinit var viewModel: WalletHomeViewModel

    override val layoutId: Int get() = R.layout.fragment_wallet_features

    override val screenNameForAnalytics: String get() = ""

    companion object {
        fun newInstance(): WalletFeaturesFragment {
            return WalletFeaturesFragment()
        }
    }


    private fun observeViewModel() {
        val factory = viewModelFactory.get()
        viewModel = ViewModelProvider(this, factory).get(WalletHomeViewModel::class.java)

        observeNonNull(viewLifecycleOwner, viewModel.walletState) {
            //show featureUi
            handleFeaturesInfo(it)
        }

        observeNonNull(viewLifecycleOwner, viewModel.interestUi) { interestUi ->
            //show interest
            val isKenya: Boolean = interestUi.countryCity.country == Country.KE
            // The badge shows only when interest is enabled and the country is not Kenya, so
            // interest that is enabled in Kenya still hides it.
            val enabled = interestUi.interest.isEnabled && !isKenya
            if (!enabled) {
                bodaBadge.makeInvisible()
            } else {
                bodaBadge.show()
                bodaBadge.configure(getString(R.string.earningsTitle), formatAmount(interestUi.interest.rate) + "%")
                bodaBadge.setOnClickListener {
                    // The listener captures this emission's currency, and the next emission
                    // replaces it.
                    walletInterestManager.uiInteractor.showEarningsSheet(childFragmentManager, interestUi.currency)
                }
            }
        }

        observeNonNull(viewLifecycleOwner, viewModel.topUpEnabled) {
            //set deposit button visibility
            handleDepositEnabled(it)
        }

        observeNonNull(viewLifecycleOwner, viewModel.pendingTopUp) { result ->
            //while the pending top up is loading, disable the deposit button
            depositButton.enable()
            depositButton.show()
            loadingLayout.hide()
            if (result !is NetworkResult.Success) {
                if (result is NetworkResult.Error) {
                    showMessageDialog(result.message ?: getString(R.string.genericError), "")
                } else if (result is NetworkResult.Loading) {
                    depositButton.disable()
                    depositButton.makeInvisible()
                    loadingLayout.show()
                }
            }
        }
        // Inside run the receiver is the view model, so the fragment is captured under this name
        // to serve as lifecycle owner and navigation host.
        val navigation = this
        // Each of these navigation events is observed with this fragment's view lifecycle as the owner.
        viewModel.run {
            observeNonNull(navigation.viewLifecycleOwner, sessionExpired, StartActivityWithToast(navigation))
            observeNonNull(navigation.viewLifecycleOwner, suspended, StartActivityFromFragment(navigation))
            observeNonNull(navigation.viewLifecycleOwner, houstonProblem, NavigateToStartAction(navigation))
        }

    }

    private fun handleDepositEnabled(visible: Boolean) {
        if (visible) {
            depositButton.enable()
        } else {
            depositButton.disable()
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        depositButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun addWidgetToGrid(widgetUI: DorraLioView) {
        // With an UNDEFINED start the grid places each widget itself, and weight 1f on both axes
        // makes the widgets share the space equally.
        val param = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
        )
        widgetUI.layoutParams = param
        gridLayout.addView(widgetUI, param)
    }


    private fun handleFeaturesInfo(walletFeatureUI: WalletFeatureUI) {
        // Clearing first stops repeated emissions from stacking duplicate widgets.
        gridLayout.removeAllViews()
        if (walletFeatureUI.walletFeatureList.isEmpty()) {
            featuresCard.hide()
            return
        }
        featuresCard.show()
        // If the fragment is detached, no widgets are built, but the card has already been shown
        // empty.
        context?.let { context ->
            val countryCity = walletFeatureUI.countryCity
            val walletFeatureList = walletFeatureUI.walletFeatureList
            // In Kenya only Withdraw, ManagePin and MyCars survive, so [Withdraw, BuyData,
            // ManagePin] becomes [Withdraw, ManagePin]. Other countries keep the full list in its
            // order.
            val showManagePin = countryCity.country == Country.KE
            val features = if (showManagePin) {
                walletFeatureList.filter { feature -> feature is Feature.Withdraw || feature is Feature.ManagePin || feature is Feature.MyCars }
            } else {
                walletFeatureList
            }
            for (feature in features) {

                // Features for which createFeature returns null get no widget.
                WalletFeature.createFeature(feature, walletFeatureUI)?.let { widgetUi ->
                    addWidgetToGrid(
                            DorraLioView(context, walletFeature = widgetUi, walletInterestManager = walletInterestManager,
                                    tracker = tracker, buyDataManager = buyDataManager, userFeaturesFlag = walletFeatureUI.userFeaturesFlag,
                                    analyticsTracker = analyticsTracker, walletNotifier = walletNotifier
                            ).apply {
                                // Widget clicks route to shouldHandle and onClicked in this
                                // fragment.
                                setViewClicksInterface(this@WalletFeaturesFragment)
                            }
                    )
                }
            }
        }

    }


    lateinit var analyticsTracker: FeatureComponent

    lateinit var walletNotifier: WalletComponent

    lateinit var uiInteractor: NotificationComponent

    lateinit var walletInterestManager: WalletInterestManager

    lateinit var tracker: PurchaseModule

    lateinit var buyDataManager: BuyDataManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
    }


    private fun handleDepositClick(view: View) {
        // Uses the last cached value. Nothing happens if nothing has been emitted yet or the
        // result is still Loading.
        val pendingTopUp = viewModel.pendingTopUp.value
        pendingTopUp?.let {
            if (pendingTopUp is NetworkResult.Success) {
                val hasTopUpRequest = pendingTopUp.data
                // When there is no request yet, the top-up flow starts. An existing request
                // instead shows a PENDING notification.
                if (!hasTopUpRequest) {
                    uiInteractor.uiInteractor.initialize(requireContext())
                } else {
                    uiInteractor.uiInteractor.showNotification(requireContext(), TopUpNotification(RequestStatus.PENDING))
                }
            }
            if (pendingTopUp is NetworkResult.Error) {
                pendingTopUp.error?.printStackTrace()
                // Re-requesting on error sends the new result through the pendingTopUp observer,
                // which updates the button.
                viewModel.observePendingTopUp()
            }

        }
    }


    private fun showCreatePinDialog() {
        val dialog = DorraLioBottomDialog.newInstance(DorraLioBottomDialogUI.Default)
        showDialog(dialog)
        // Only the positive action is handled, and dismissing does nothing.
        dialog.setListener(object : DialogListener {
            override fun onPositive() {
                // When the fragment has no activity, the PIN screen is not launched.
                activity?.let {
                    startActivity(DorraLioCreatePinActivity.Launcher.createIntent(it))
                }
            }
        })
    }

    private fun setupListeners() {
        depositButton.setOnClickListener { view -> handleDepositClick(view) }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun shouldHandle(widgetUI: WalletFeature): Boolean {

        // Withdraw, BuyData and Airtime go ahead only when hasPin is true. A false value shows the
        // create PIN dialog and blocks the action. A value not yet loaded blocks it with no
        // dialog. Every other feature always goes ahead.
        val shouldHandle = if (widgetUI == WalletFeature.Withdraw ||
                widgetUI == WalletFeature.BuyData || widgetUI == WalletFeature.Airtime) {
            // these features need a PIN; without one the create PIN dialog is shown
            viewModel.hasPin.value?.let {
                if (!it) {
                    showCreatePinDialog()
                }
                it
            } ?: false
        } else {
            true
        }

        return shouldHandle
    }


    /**
     * Any other click from a widget opens the support dialog.
     */
    override fun onClicked() {
        SupportDialog.FACTORY.create().run {
            this@WalletFeaturesFragment.showDialog(this)
        }
    }
}
