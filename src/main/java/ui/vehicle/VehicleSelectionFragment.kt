/*
 * Hosts the vehicle picker: a two-column grid of choices whose taps and back presses go to
 * AvailableVehiclesViewModel. The view model drives the list, the stage title, loading and
 * failures through observed values. The view is inflated and the grid set up in onCreateView,
 * while the view model is created and observed in onViewCreated, so the adapter's click lambda
 * reads viewModel only when a tap happens. Back presses step the selection back until the state
 * becomes Cleared, and the fragment then leaves. A CarSelected state instead pushes RentalFragment
 * with the chosen car added to the LoginUI given to newInstance.
 */
package ui.vehicle

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cancellation.LoginUI
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.hide
import app.navigation.observeNonNull
import app.navigation.show
import app.navigation.throttleClicks
import app.core.utils.addTextChangedListener
import app.core.utils.showIf
import app.core.utils.showToast
import app.res.DimensionIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.rental.RentalFragment
import ui.base.BaseFragment
import app.ui.binding2.ShimmerListBinding
import com.gartara.domain.entity.base.Failure
import transition.DefaultTransition
import transition.TransitionRunner
import java.io.IOException

class VehicleSelectionFragment : BaseFragment() {
    override val layoutId = LayoutIds.fragment_vehicle_selection
    override val screenNameForAnalytics: String = VehicleSelectionFragment::class.java.simpleName

    private lateinit var binding: ShimmerListBinding
    private lateinit var viewModel: AvailableVehiclesViewModel
    private val adapter: VehicleItemAdapter by lazy {
        VehicleItemAdapter { carDetails ->
            viewModel.selectCar(carDetails.title)
        }
    }

    /**
     * Back presses go to the view model instead of leaving the screen, and the fragment leaves
     * only when selectionState turns Cleared.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.selectCurrentCar()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ShimmerListBinding.inflate(inflater, container, false)
        setupUI()
        return binding.root
    }

    override fun onDestroyView() {
        disableBackCallback()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupListeners()
    }

    private fun disableBackCallback() {
        backCallback.remove()
    }

    private fun setupListeners() {
        // The callback is registered with viewLifecycleOwner, so it is active only while the view
        // is started.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        binding.imageView.throttleClicks {
            // The header image goes through the dispatcher, so it follows the same path as a
            // system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.searchInput.addTextChangedListener {
            viewModel.filterVehicles(it)
        }
    }

    private fun setupUI() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every item gets top spacing; the right gap is added only for even values from
                // getChildAdapterPosition.
                val marginSpacing = requireContext().resources.getDimensionPixelOffset(DimensionIds.gridSpacing)
                outRect.top = marginSpacing
                // In a two-column grid, positions 0, 2 and 4 sit on the left, so the gap falls
                // between the columns. A view with no adapter position (-1) gives -1 % 2 = -1 and
                // gets no right gap.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = marginSpacing
                }
            }
        })
        TransitionRunner.beginDelayed(binding.container, DefaultTransition())
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get() as ViewModelProvider.Factory).get(AvailableVehiclesViewModel::class.java)
        // These calls run on every view creation, including a return from the back stack, so both
        // the reset and the fetch repeat each time.
        viewModel.reset()
        viewModel.fetchVehicles()

        observeNonNull(viewModel.vehicles) {
            // An empty list shows the title text in place of the grid.
            binding.titleView.showIf(it.isEmpty())
            binding.recyclerView.showIf(it.isNotEmpty())
            adapter.submitItems(it.toList())
        }
        observeNonNull(viewModel.selectionState) { selectionState ->
            when (selectionState) {
                AvailableVehiclesViewModel.SelectionState.Cleared -> {
                    // The callback is switched off and removed before super.onBackPressed, so it
                    // does not catch this back press again.
                    backCallback.isEnabled = false
                    disableBackCallback()
                    super.onBackPressed()
                }
                is AvailableVehiclesViewModel.SelectionState.CarSelected -> {
                    // The LoginUI is read from the arguments that newInstance fills, under the
                    // same key, and missing arguments throw IOException.
                    if (arguments == null) {
                        throw IOException("${this::class.java.simpleName} needs a ${Int::class.java.simpleName} to populate")
                    }
                    val loginUI = arguments?.getParcelable<Parcelable>("${Int::class.java.name}") as LoginUI
                    val updatedLoginUI = loginUI.copy(carDetails = selectionState.selectedCar)
                    // The callback is removed before pushing so that later back presses are not
                    // routed to the view model.
                    disableBackCallback()
                    pushStack(RentalFragment.newInstance(updatedLoginUI))
                }
                // selectionState may hold null, and nothing happens then.
                null -> Unit
            }
        }
        observeNonNull(viewModel.selectedCar) {
            val title = when (it) {
                is VehicleSelection.NothingSelected -> getString(ResourceIdsPrimary.selectMakeTitle)
                is VehicleSelection.SelectedMake -> getString(ResourceIdsPrimary.selectModelTitle)
                is VehicleSelection.SelectedModel -> getString(ResourceIdsPrimary.selectColorTitle)
                is VehicleSelection.SelectedColor -> getString(ResourceIdsPrimary.selectedCarTitle)
            }
            // The search box is hidden at the last stage, whose choices are years.
            binding.searchInput.showIf(it !is VehicleSelection.SelectedColor)
            binding.subtitleView.text = title
        }
        observeNonNull(viewModel.loading) { loading ->
            if (loading) {
                binding.shimmerLayout.show()
                binding.recyclerView.hide()
                binding.titleView.hide()
            }
            // When loading ends, only the shimmer is hidden; the grid or the title comes back
            // through the vehicles observer.
            if (!loading) binding.shimmerLayout.hide()
        }
        // Falls back to the generic error text when the failure has no message.
        observeNonNull(viewModel.failure) { failure: Failure ->
            showToast(failure.message ?: getString(ResourceIdsPrimary.genericError))
        }
        // Session expiry, suspension and houstonProblem each hand off to a navigation handler
        // built around this fragment.
        observeNonNull(viewModel.sessionExpired, StartActivityWithToast(this))
        observeNonNull(viewModel.suspended, StartActivityFromFragment(this))
        observeNonNull(viewModel.houstonProblem, NavigateToStartAction(this))
    }

    companion object {
        fun newInstance(loginUI: LoginUI) = VehicleSelectionFragment().apply {
            // Creates a Bundle if none exists, then stores loginUI under the key that the
            // CarSelected branch reads.
            if (arguments == null) {
                arguments = Bundle()
            }
            arguments?.putParcelable("${Int::class.java.name}", loginUI)
        }
    }
}
