/*
 * Shows the account types that can be opened and routes a chosen type to the screen that starts
 * creating it. setupViewModel gets the view model, asks it to load types and observes its state,
 * which renderState hands to the adapter. Item clicks are routed in setupListeners to pushStack.
 * Analytics events are sent on screen view, back press, cancel and type selection.
 */
package savings.create

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.cancelaccount.CancelAccountDialog
import app.di6.CoreApplication
import app.di.R
import app.ui.binding3.CardListBinding
import com.gartara.android_core_ui.presentation.BaseFragment
import common.util.trackAnalyticsForActivity
import dagger.android.AndroidInjector
import savings.SavingsType
import savings.analytics.SavingsEvents
import savings.initialdeposit.InitialDepositFragment
import telvotec.TelvoTecFragment

/**
 * This is the entry point for creating a new account and this fragment shows the list of
 * the selectable account types.
 */
class CreateAccountFragment : BaseFragment() {

    override val screenNameForAnalytics get() = "driver_savings_onboarding_screen"

    override fun onAttach(context: Context) {
        // Looks up this class's injector factory in the application's map and injects before
        // super.onAttach; if the class is not bound, attach throws with the class name in the
        // message.
        val injector = CoreApplication.Companion.getInstance().androidInjectors.get()[javaClass]
            ?: throw Exception("%s not bound in the graph".format(javaClass.simpleName))
        (injector as AndroidInjector.Factory<CreateAccountFragment>).create(this).inject(this)
        super.onAttach(context)
    }

    override fun onBackPressed() {
        trackAnalyticsForActivity(SavingsEvents.createAccountBack())
        super.onBackPressed()
    }

    private lateinit var binding: CardListBinding
    private lateinit var viewModel: CreateAccountViewModel

    /**
     * Read by setupUI and setupListeners during onViewCreated, so it must be assigned before then;
     * no code in this class assigns it.
     */
    lateinit var adapter: AccountTypeAdapter

    companion object {
        fun newInstance(): CreateAccountFragment {
            return CreateAccountFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These steps read binding and adapter, so they run here, after onCreateView has assigned
        // binding.
        setupUI()
        setupViewModel()
        setupListeners()
        trackScreen(true)
        trackAnalyticsForActivity(SavingsEvents.onboardingScreenViewed())
    }

    private fun renderState(viewState: CreateAccountViewModel.ViewState) {
        when (viewState) {
            is CreateAccountViewModel.ViewState.Initial -> {
            }
            is CreateAccountViewModel.ViewState.AccountTypesLoaded -> {
                // Replaces the adapter's items with the loaded list; the Initial state leaves the
                // list untouched.
                adapter.setItems(viewState.types)
            }
        }
    }

    private fun showDiscardDialog() {
        trackAnalyticsForActivity(SavingsEvents.onboardingCancelled())
        showDialog(CancelAccountDialog.newInstance())
    }

    private fun setupListeners() {

        binding.toolbarInclude.toolbar.setNavigationOnClickListener { showDiscardDialog() }

        adapter.setOnItemClickListener {

            trackAnalyticsForActivity(SavingsEvents.accountTypeSelected((it.type)))

            // Only REGULAR and DAILY open a next screen, matching the types the adapter shows as
            // active. Any other type shows a coming-soon snackbar and stays on this screen.
            when (it.type) {
                SavingsType.REGULAR ->
                    pushStack(InitialDepositFragment.newInstance(it.type))
                SavingsType.DAILY ->
                    pushStack(TelvoTecFragment.newInstance())

                else -> showSnackBar(getString(R.string.take_home_coming_soon))
            }
        }
    }

    private fun setupUI() {
        binding.recyclerView.adapter = adapter
    }

    private fun setupViewModel() {
        val viewModel =
            ViewModelProvider(this, viewModelFactory.get()).get(CreateAccountViewModel::class.java)

        // A load is requested on every view creation; the observer is tied to viewLifecycleOwner,
        // so it stops getting states once this view is destroyed.
        viewModel.loadAccountTypes()
        viewModel.state.observe(viewLifecycleOwner, StateObserver { viewState ->
            renderState(viewState)
        })

        this.viewModel = viewModel
    }

}
