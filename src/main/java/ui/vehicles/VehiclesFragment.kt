/*
 * Shows the user's vehicles in a list backed by VehiclesViewModel and lets a tapped vehicle be
 * made current through a details dialog. The view is inflated into a LoadingListBinding.
 * onViewCreated then wires the toolbar and attaches the adapter, and only after that subscribes to
 * the view model's streams, so every emission finds the binding and adapter ready. List updates
 * feed the adapter, loading and failure drive the binding and an error dialog, and a row tap opens
 * VehicleDetailsFragment.
 */
package ui.vehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.observeNonNull
import app.call.CallFragment
import app.res.DimenIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.ui.binding2.LoadingListBinding
import app.vehicle.details.VehicleDetailsFragment
import app.widgets.SpacingDecoration
import ui.base.BaseFragment
import ui.base.ScreenCallbacks
import vehicle.VehicleListItem

/**
 * A fragment that displays the list of vehicles available and allows the user to select one vehicle as
 * current.
 */
class VehiclesFragment : BaseFragment() {

    companion object FACTORY {
        fun create(): VehiclesFragment {
            return VehiclesFragment()
        }
    }

    private lateinit var viewModel: VehiclesViewModel
    private lateinit var binding: LoadingListBinding

    private val layoutRes = LayoutIds.fragmentVehicles
    private val screenName = VehiclesFragment::class.java.simpleName

    /**
     * Lazy, so the adapter is built on first use in setupUI, with showVehicleOptions as its click
     * callback.
     */
    private val vehicleAdapter by lazy {
        VehicleAdapter(this::showVehicleOptions)
    }

    override val layoutId: Int get() = layoutRes

    override val screenNameForAnalytics: String get() = screenName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LoadingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
        setupUI()
        // Must run last: its observers write to the binding and adapter that the two calls above
        // set up.
        setupViewModel()
    }

    private fun setupListeners() {
        binding.toolBar.setOnBackPressed {
            onBackPressed()
        }
    }

    private fun setupUI() {
        // The starting state before any data arrives is not loading, with the list shown.
        binding.setIsLoading(false)
        binding.setVisible(true)
        binding.recyclerView.adapter = vehicleAdapter
        binding.recyclerView.addItemDecoration(
            SpacingDecoration(
                requireContext(),
                bottomDimensionRes = DimenIds.listSpacing
            )
        )
    }

    private fun setupViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory.get()).get(VehiclesViewModel::class.java).apply {

                // Fires whenever the view model reports an active current service, opening a call
                // dialog each time.
                this@VehiclesFragment.observeNonNull(refreshEvents) {
                    showDialog(CallFragment.newInstance())
                }

                this@VehiclesFragment.observeNonNull(vehicles) {
                    vehicleAdapter.submitItems(it)
                    // An empty list hides the content; for example, zero vehicles gives
                    // setVisible(false).
                    binding.setVisible(it.isNotEmpty())
                }

                this@VehiclesFragment.observeNonNull(loading) {
                    binding.setIsLoading(it)
                }

                this@VehiclesFragment.observeNonNull(failure) {
                    // Falls back to the generic error text when the failure has no message, and
                    // passes the failure's retry action to the dialog.
                    showDialog(
                        getString(ResourceIdsPrimary.errorTitle),
                        it.message ?: getString(ResourceIdsPrimary.genericError),
                        it.retryAction
                    )
                }

                this@VehiclesFragment.observeNonNull(sessionExpired, StartActivityWithToast(this@VehiclesFragment))

                this@VehiclesFragment.observeNonNull(suspended, StartActivityFromFragment(this@VehiclesFragment))

                this@VehiclesFragment.observeNonNull(houstonProblem, NavigateToStartAction(this@VehiclesFragment))
            }
    }

    /**
     * Show a dialog to confirm if we want to proceed with the selection of a new current vehicle.
     */
    private fun showVehicleOptions(vehicleListItem: VehicleListItem) {
        val dialog = VehicleDetailsFragment.newInstance(vehicleListItem)
        dialog.listener = object : ScreenCallbacks {
            override fun onPrimaryAction() {
                dialog.dismiss()
            }

            // Only this action changes state: the dialog closes first, then the view model
            // switches the current vehicle, while the other two callbacks just close it.
            override fun onSecondaryAction() {
                dialog.dismiss()
                viewModel.selectVehicle(vehicleListItem)
            }

            override fun onDismiss() {
                dialog.dismiss()
            }
        }
        showDialog(dialog)
    }
}
