/*
 * Shows a bottom sheet for one order item within a send service, where the driver marks the item
 * delivered or failed. newInstance puts the Service.Send and the order UUID into the argument
 * bundle, and the fragment reads them again at setup and on each click. A click hands the
 * service's trip id, the UUID and the chosen DropOffState to DropOffViewModel. Observers on the
 * view model's LiveData then switch between the progress bar and the action texts, close the sheet
 * once the update succeeds, and send failures and session problems to navigation helpers.
 */
package app.injection4

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseBottomSheetFragment
import com.gartara.domain.entity.ride.DropOffState
import com.gartara.domain.entity.ride.Service
import app.ui.binding2.TextCardBinding
import app.navigation.handleFailureForFragment
import app.navigation.LiveDataUtils
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.ViewUtils
import app.res.LayoutIds
import java.io.IOException

class DropOffDialogFragment : BaseBottomSheetFragment() {

    private lateinit var binding: TextCardBinding
    private lateinit var viewModel: DropOffViewModel

    override fun getLayoutResId() = LayoutIds.dropOffDialogLayout

    override val screenNameForAnalytics get() = DropOffDialogFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupUI runs first and throws IOException when the arguments or the order UUID are
        // missing, so the sheet never shows without data. Listeners are set before the view model
        // exists, but both happen in this one callback, so viewModel is set before any click can
        // be handled.
        setupUI()
        setupListeners()
        setupViewModel()
    }

    private fun setupListeners() {
        binding.imageView.setOnClickListener { onCloseClick(it) }
        binding.subtitleText.setOnClickListener { onBackClick(it) }
        binding.titleText.setOnClickListener { onDeliveredClick(it) }
        binding.countText.setOnClickListener { onFailedClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    /**
     * Reads the same two argument keys that newInstance writes, then asks the view model to mark
     * this item DELIVERED.
     */
    private fun onDeliveredClick(view: View) {
        val argType = Int::class.java
        if (arguments == null) {
            throw IOException(javaClass.simpleName + " needs a " + argType.simpleName + " to populate")
        }
        val order = arguments?.getParcelable<Parcelable>(argType.name) as Service.Send
        val orderUUID = arguments?.getSerializable(argType.name + "ORDER_UUID") as String?
            ?: throw IOException(javaClass.simpleName + " needs a " + argType.simpleName + " to populate")
        viewModel.updateDropOffState(order.tripId, orderUUID, DropOffState.DELIVERED)
    }

    /**
     * Same as the delivered path, but sends DropOffState.FAILED.
     */
    private fun onFailedClick(view: View) {
        val argType = Int::class.java
        if (arguments == null) {
            throw IOException(javaClass.simpleName + " needs a " + argType.simpleName + " to populate")
        }
        val order2 = arguments?.getParcelable<Parcelable>(argType.name) as Service.Send
        val orderId = arguments?.getSerializable(argType.name + "ORDER_UUID") as String?
            ?: throw IOException(javaClass.simpleName + " needs a " + argType.simpleName + " to populate")
        viewModel.updateDropOffState(order2.tripId, orderId, DropOffState.FAILED)
    }

    private fun setupUI() {
        val argType = Int::class.java
        val orderUUID = arguments?.getSerializable(argType.name + "ORDER_UUID") as String?
            ?: throw IOException(javaClass.simpleName + " needs a " + argType.simpleName + " to populate")
        if (arguments == null) {
            throw IOException(javaClass.simpleName + " needs a " + argType.simpleName + " to populate")
        }
        val order2 = arguments?.getParcelable<Parcelable>(argType.name) as Service.Send
        // indexOfFirst gives a zero-based position, or -1 when no item matches. The increment
        // makes it one-based: a match at index 2 shows a badge of 3, and no match shows 0.
        var itemIndex = order2.orderItems.indexOfFirst { it.orderId == orderUUID }
        ++itemIndex
        binding.setBadgeCount(itemIndex)
    }

    private fun setupViewModel() {
        // The factory comes from the base fragment, and the view model is scoped to this fragment.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(DropOffViewModel::class.java)
        LiveDataUtils.observeNonNull(this, viewModel.failure) { failure ->
            handleFailureForFragment(this, failure)
        }
        // While a request is running, the progress bar shows and the delivered and failed texts
        // are hidden, so the user can't submit a second state at the same time.
        LiveDataUtils.observeNonNull(
            this, viewModel.loading
        ) { loading ->
            ViewUtils.setVisible(
                binding.progressBar, loading
            )
            ViewUtils.setVisible(binding.titleText, loading.not())
            ViewUtils.setVisible(binding.countText, loading.not())
        }
        // Each successful update posts Unit to updated, and the sheet closes on it.
        LiveDataUtils.observeNonNull(
            this, viewModel.updated
        ) { dismiss() }
        // Session expiry, suspension and the houstonProblem signal each go to their own navigation
        // action, which gets this fragment as its host.
        LiveDataUtils.observeNonNull(this, viewModel.sessionExpired, StartActivityWithToast(this))
        LiveDataUtils.observeNonNull(this, viewModel.suspended, StartActivityFromFragment(this))
        LiveDataUtils.observeNonNull(this, viewModel.houstonProblem, NavigateToStartAction(this))
    }

    companion object {

        fun newInstance(service: Service.Send, orderUUID: String): DropOffDialogFragment {

            val fragment = DropOffDialogFragment()

            // Argument keys are built from the primitive int class name; the order UUID key adds a suffix.
            run {
                // Each run block creates a bundle only if none exists yet. The second put
                // therefore goes into the same bundle as the first.
                if (fragment.getArguments() == null) {
                    fragment.setArguments(Bundle())
                }
                val args = fragment.getArguments()
                args?.putParcelable(Int::class.java.name, service)
            }
            run {
                if (fragment.getArguments() == null) {
                    fragment.setArguments(Bundle())
                }
                val args = fragment.getArguments()
                args?.putSerializable(Int::class.java.name + "ORDER_UUID", orderUUID)
            }

            return fragment
        }
    }
}
