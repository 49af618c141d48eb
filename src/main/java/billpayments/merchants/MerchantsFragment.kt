/*
 * The screen that lists bill payment merchants grouped by category. It injects itself from a map
 * of injector factories, sets up the toolbar, and obtains MerchantsViewModel through the injected
 * factory. Each ViewState it receives is rendered by submitting Biller groups to MerchantsAdapter.
 * Merchant taps travel up from the nested adapters to onClickMerchant, which shows a dialog or
 * pushes the customer reference screen. Errors arrive through errorStream and go to handleFailure.
 */
package billpayments.merchants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import app.errors.observeNonNull
import bills.customerref.CustomerRefFragment
import dagger.android.AndroidInjector
import bills.ui.BillsServiceUnavailableDialog
import com.gartara.android_core_ui.presentation.BaseFragment
import mb.BillPaymentsStrings
import mb.ColorResources
import merchant.MerchantUI
import com.gartara.android_core_ui.presentation.binding.viewBinding
import session.AppInjector
import transition.SharedAxisTransition
import vb.FragmentBillPaymentsMerchantsBinding
import wb.Biller

class MerchantsFragment : BaseFragment() {
    private lateinit var viewModel: MerchantsViewModel
    override var statusBarColor: Int = ColorResources.statusBar
    override val screenNameForAnalytics: String = "BILL_PAYMENTS_MERCHANTS"

    private val binding by viewBinding(FragmentBillPaymentsMerchantsBinding::inflate)

    private val adapter = MerchantsAdapter(::onClickMerchant)

    companion object {
        fun newInstance() = MerchantsFragment()
    }

    /**
     * Injection runs before super.onCreate. If no factory is registered for this class, onCreate
     * throws with the class name in the message.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (AppInjector.instance.androidInjectors.get()[MerchantsFragment::class.java] as AndroidInjector.Factory<MerchantsFragment>?)?.create(this)
            ?.inject(this)
            ?: throw Exception("%s not bound in the graph".format(MerchantsFragment::class.simpleName))

        super.onCreate(savedInstanceState)
        enterTransition = SharedAxisTransition(0, true)
        returnTransition = SharedAxisTransition(0, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarColor = ColorResources.statusBar
        with(binding) {
            toolbar.backButton.setOnClickListener {
                onBackPressed()
            }
            // The subtitle is cleared so that only the merchants title shows.
            toolbar.subtitle = ""
            toolbar.title = getString(BillPaymentsStrings.merchantsTitle)
        }

        // The view model is scoped to this fragment. Its observers are tied to viewLifecycleOwner,
        // so they stop when the view is destroyed and are registered again for each new view.
        with(
            ViewModelProvider(
                this,
                viewModelFactory.get() as ViewModelProvider.Factory
            )
        ) {
            get(MerchantsViewModel::class.java).apply {
                state.observeNonNull(viewLifecycleOwner, ::updateUi)
                errorStream.observeNonNull(viewLifecycleOwner, ::handleFailure)
                viewModel = this
            }
        }
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        // The adapter field lives as long as the fragment, but the view does not. Clearing the
        // RecyclerView's adapter on the view's ON_DESTROY drops the link between the two.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) recyclerView.adapter = null
        })
    }

    private fun onClickMerchant(merchant: MerchantUI) {
        // A disabled merchant only opens the unavailable dialog and never navigates.
        if (!merchant.isEnabled) {
            showDialog(BillsServiceUnavailableDialog.Factory.newInstance())
        } else {
            pushStack(CustomerRefFragment.newInstance(merchant))
        }
    }

    private fun updateUi(state: MerchantsViewModel.ViewState) {
        // A null list with error false means loading. It shows three empty Billers, and each of
        // those draws three placeholder rows, giving nine in all. The initial state has error
        // null, so it falls through to the else branch and submits nothing until Loading arrives.
        if (state.merchants == null && state.error == false) {
            // Placeholder groups while loading
            adapter.submitList(List(3) { Biller() })
        } else {
            // After a failure, merchants is null, so the list keeps what it last showed. Groups
            // with no merchants are dropped from real data.
            state.merchants?.observe {
                adapter.submitList(it.filter {
                    !it.merchants.isNullOrEmpty()
                })
            }
        }
    }
}
