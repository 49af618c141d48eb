/*
 * Shows one vehicle's details in a bottom sheet by binding a VehicleListItem from the fragment
 * arguments to the layout. newInstance stores the item under the VehicleListItem class name, and
 * onCreateView reads it back with the same key before binding it. Clicks on the icon, title and
 * action button are forwarded to the optional ScreenCallbacks listener once the view exists.
 */
package app.vehicle.details

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.LayoutIds
import app.ui.binding2.ServiceItemBinding
import java.io.IOException
import ui.base.BaseBottomSheetFragment
import ui.base.ScreenCallbacks
import vehicle.VehicleListItem

class VehicleDetailsFragment : BaseBottomSheetFragment() {

    override val screenNameForAnalytics = VehicleDetailsFragment::class.java.simpleName

    /*================================================================================================
    * Fragment Listener Callbacks
    ================================================================================================*/

    var listener: ScreenCallbacks? = null

    /*================================================================================================
    * DataBinding Support
    ================================================================================================*/

    private val layoutRes = LayoutIds.vehicleDetails

    override fun getLayoutResId(): Int = layoutRes

    /**
     * Assigned in onCreateView, so setupListeners must run only after that, which onViewCreated
     * ensures.
     */
    private lateinit var binding: ServiceItemBinding

    /*================================================================================================
    * UI Listeners
    ================================================================================================*/

    private fun setupListeners() {
        // Handler names do not match the callbacks they call. The title view invokes onDismiss,
        // and the action button invokes onSecondaryAction.
        binding.iconView.setOnClickListener(::onPrimaryButtonClick)
        binding.titleView.setOnClickListener(::onSecondaryButtonClick)
        binding.actionButton.setOnClickListener(::onTertiaryButtonClick)
    }

    private fun onPrimaryButtonClick(view: View) {
        // Clicks do nothing while no listener is set.
        listener?.onPrimaryAction()
    }

    private fun onSecondaryButtonClick(view: View) {
        listener?.onDismiss()
    }

    private fun onTertiaryButtonClick(view: View) {
        listener?.onSecondaryAction()
    }


    /*================================================================================================
    * Fragment Lifecycle
    ================================================================================================*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ServiceItemBinding.inflate(inflater, container, false)
        val type = VehicleListItem::class.java
        val message = "${javaClass.simpleName} needs a ${type.simpleName} to populate"
        // Only newInstance guarantees arguments, so a fragment created without them fails here
        // with an IOException whose message names this class and VehicleListItem.
        if (arguments == null) {
            throw IOException(message)
        }
        // The key is the fully qualified class name, which matches newInstance; a bundle without
        // that entry yields null, and the cast below then throws.
        val vehicle = arguments?.getParcelable<Parcelable>(type.name)
        binding.setViewModel(vehicle as VehicleListItem)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
    }

    /*================================================================================================
    * Factory
    ================================================================================================*/

    companion object Factory {

        fun newInstance(vehicle: VehicleListItem): VehicleDetailsFragment {
            val fragment = VehicleDetailsFragment()
            // A newly constructed fragment has no arguments, so a new Bundle is attached before
            // the item is stored.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable(VehicleListItem::class.java.name, vehicle)
            return fragment
        }

    }

}
