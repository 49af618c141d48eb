/*
 * Shows the savings entry card and one action button whose look and destination depend on whether
 * the user already has saving wallets. When the view is created, it gets an EntryViewModel, asks
 * it to check for wallets, and renders each emitted state. Rendering colours the card and stores a
 * ButtonState, which is also handed to the binding. The action button reads that state back to
 * start SavingsMainActivity with hasWallets false or true. The check also runs on every resume,
 * and injection in onAttach must come before any use of viewModelFactory or analyticsService.
 */
package savings.ui.entry

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalytics
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.binding.viewBinding
import com.gartara.savings.R
import app.di6.CoreApplication
import savings.analytics.SavingsEvents
import com.gartara.savings.databinding.FragmentSavingsEntryBinding
import com.gartara.savings.ui.main.SavingsMainActivity
import dagger.android.AndroidInjector

class EntryFragment : BaseFragment() {

    private val binding: FragmentSavingsEntryBinding by viewBinding(FragmentSavingsEntryBinding::inflate)

    private var viewModel: EntryViewModel? = null

    /**
     * Set only by renderState, so it stays null until the first wallet check succeeds.
     */
    private var buttonState: ButtonState? = null

    override val screenNameForAnalytics: String = ""

    @ColorRes
    private val activeCardColor = R.color.savings_entry_card_active

    @ColorRes
    private val inactiveCardColor = R.color.savings_entry_card_inactive

    override fun onAttach(context: Context) {
        // Looks up the Dagger factory registered for this class. A missing binding throws rather
        // than leaving injected fields unset.
        val injector = CoreApplication.getInstance().androidInjectors.get()[EntryFragment::class.java]
                as AndroidInjector.Factory<EntryFragment>?

        injector?.create(this)?.inject(this) ?: run {
            throw Exception(String.format("%s not bound in the graph", EntryFragment::class.simpleName))
        }

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        viewModel?.checkHasSavingWallets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupViewModel()
        setupListeners()
    }

    private fun renderState(state: EntryViewModel.ViewState) {
        when (state) {
            EntryViewModel.ViewState.Initial -> {
                // DO NOTHING
            }
            is EntryViewModel.ViewState.CheckHasWalletsLoaded -> {
                // hasWallets true gives the active card colour and Open, and false gives the
                // inactive colour and Create.
                buttonState =
                    if (state.hasWallets) {
                        binding.entryCard.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), activeCardColor)
                        )

                        ButtonState.Open
                    } else {
                        binding.entryCard.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), inactiveCardColor)
                        )

                        ButtonState.Create
                    }

                binding.setButtonState(buttonState)
            }
        }
    }

    private fun setupListeners() {
        with(binding) {
            actionButton.setOnClickListener {
                // The else branch can only match a state that is not yet set, so clicks before the
                // first successful check do nothing.
                when (getButtonState()) {
                    // Only the create path records an analytics event, and the cast throws unless
                    // analyticsService holds a CompositeAnalytics.
                    ButtonState.Create -> {
                        (analyticsService.get() as CompositeAnalytics).trackEvent(SavingsEvents.entryCreateAccountClicked())
                        startActivity(
                            SavingsMainActivity.createIntent(
                                requireContext(),
                                hasWallets = false
                            )
                        )
                    }
                    ButtonState.Open -> {
                        startActivity(
                            SavingsMainActivity.createIntent(
                                requireContext(),
                                hasWallets = true
                            )
                        )
                    }
                    else -> {
                        // Do Nothing
                    }
                }
            }
        }
    }

    private fun setupUI() {
    }

    private fun setupViewModel() {
        // Scoped to this fragment rather than its activity.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        )[EntryViewModel::class.java]

        viewModel?.run {
            checkHasSavingWallets()

            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // and are not doubled when it is recreated.
            state.observe(viewLifecycleOwner) { this@EntryFragment.renderState(it) }
            isLoading.observe(viewLifecycleOwner) { binding.setIsLoading(it) }
        }
    }

    companion object
}
