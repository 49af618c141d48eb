/*
 * Shows a send as a list made of one pickup row followed by one row for each order item, and
 * drives a slide button whose label and enabled state follow the ride state. Data flows from
 * SendDetailsViewModel.sendLiveData into sendStateChange, which rebuilds the list. On drop-off or
 * termination, it replaces the back stack with the fare screen. A slide touch does one of two
 * things: it asks for confirmation when undelivered items remain after pickup, or it asks the view
 * model to advance the ride. onViewCreated must set up the views before setupViewModel, because
 * viewModel is lateinit and is assigned only there.
 */
package app.model2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.ride.DropOffState
import com.gartara.domain.entity.ride.SendOrderItem
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.disable
import app.navigation.enable
import app.extensions.dialPhone
import app.extensions.hide
import app.extensions.observe
import app.extensions.setProgressColor
import app.extensions.setVisible
import app.extensions.stopPlayer
import logging.AppLogger as Logger
import app.res.R
import app.ui.decoration.SpaceItemDecoration
import app.ui.binding2.HomeScreenBinding
import app.dialog.AppDialogUI as GartaRaDialogUI
import app.dialog.AppDialogListener as GartaRaDialogListener
import ui.base.BaseFragment
import app.injection4.DropOffDialogFragment
import app.ride.RideFragment
import billing.TripFareFragment
import confirm.dialog.ConfirmDialogFragment
import io.reactivex.rxkotlin.addTo

/**
 * Rx subscribe results are kept through addTo or addDisposable rather than being dropped, so the
 * lint warning is suppressed for the class.
 */
@SuppressLint("CheckResult")
class SendDetailsFragment : BaseFragment() {
    
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeScreenBinding
    private lateinit var viewModel: SendDetailsViewModel
    
    override val toolbarId: Int get() = -1
    
    override val layoutId: Int get() = R.layout.fragment_send_drop_offs_list
    
    override val screenNameForAnalytics: String get() = SendDetailsFragment::class.java.simpleName
    
    /**
     * The adapter is created once per fragment instance on first access, and its row callbacks are
     * bound to this fragment's onCallItem and onMarkAs.
     */
    private val sendAdapterLazy = lazy {
        ListItemAdapter(::onCallItem, ::onMarkAs)
    }
    
    private var lastState: State? = null
    
    private fun getSendAdapter(): ListItemAdapter = sendAdapterLazy.value
    
    private fun setupUI() {
        // The spacing between rows comes from a dimension resource converted to whole pixels.
        binding.itemList.addItemDecoration(SpaceItemDecoration(requireContext().resources.getDimensionPixelOffset(R.dimen.generic_spacing)))
        binding.itemList.adapter = getSendAdapter()
    }
    
    private fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }
        binding.submitButton.setOnClickListener {
            onNavigateClicked(it)
        }
        // Asks the scroll container's parents not to steal touches from the start, before the
        // slide button's status stream takes over.
        binding.scrollContainer.requestDisallowInterceptTouchEvent(true)
        observeTouchEvents()
    }
    
    private fun observeTouchEvents() {
        // Both subscriptions go into disposables, so they are released along with the base
        // fragment's other subscriptions.
        binding.slideButton.getPositionObservable().subscribe {
            onActionStatusChanged(it)
        }.addTo(disposables)
        binding.slideButton.getOnTouchEventObservable().subscribe {
            onTouchEvent(it)
        }.addTo(disposables)
    }
    
    /**
     * With state PICKEDUP and order items [DELIVERED, UNDELIVERED], the confirm dialog is shown
     * instead of advancing. With no UNDELIVERED item, or a state ordered before PICKEDUP,
     * refreshSend runs directly.
     */
    private fun onTouchEvent(unit: Unit) {
        val send = viewModel.sendLiveData.value
        if (send != null) {
            val hasUndelivered = send.orderItems.any {
                isUndelivered(it)
            }
            if (send.state >= State.PICKEDUP && hasUndelivered) {
                showDialog(ConfirmDialogFragment.newInstance())
            } else {
                viewModel.refreshSend()
            }
        } else {
            // refreshSend returns early when no send has been loaded yet, so this touch then has
            // no effect.
            viewModel.refreshSend()
        }
    }
    
    /**
     * A null status, or any value outside 0–3, matches no branch and leaves the current intercept
     * setting unchanged.
     */
    private fun onActionStatusChanged(actionStatus: Int?) {
        Logger.log("ACTION STATUS: $actionStatus")
        // Statuses 0 and 2 keep the parent from intercepting touches while sliding; 1 and 3 release it
        when (actionStatus) {
            0 -> binding.slideButton.parent.requestDisallowInterceptTouchEvent(true)
            2 -> binding.slideButton.parent.requestDisallowInterceptTouchEvent(true)
            1, 3 -> binding.slideButton.parent.requestDisallowInterceptTouchEvent(false)
        }
    }
    
    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        val model = ViewModelProvider(this, factory)[SendDetailsViewModel::class.java]
        // Each new help phone number replaces the cancel button's click listener, so a tap always
        // offers the latest number.
        observe(model.configurationValue) { phone ->
            binding.cancelButton.setOnClickListener {
                // CALL_PHONE is requested before the call confirmation dialog is shown; a denial
                // runs the empty callback and nothing happens.
                requestAndRun(listOf("android.permission.CALL_PHONE"), { callDialogBridge(phone) }, { _, _ -> })
            }
        }
        observe(model.sendLiveData, ::sendStateChange)
        // The loading indicator and the slide button are shown mutually exclusively, so the button
        // cannot be slid while a request is in flight.
        observe(model.loading) { isLoading ->
            binding.loadingIndicator.setVisible(isLoading)
            binding.slideButton.setVisible(!isLoading)
        }
        observe(model.failure) {
            // Only a NoInternet failure is passed to the failure dialog; every other failure gets
            // the generic info dialog.
            if (it is Failure.NoInternet) showFailureDialog(it) else showInfoDialog()
        }
        observe(model.suspended, StartActivityFromFragment(this))
        observe(model.sessionExpired, StartActivityWithToast(this))
        observe(model.houstonProblem, NavigateToStartAction(this))
        // Assigned after the observers are registered; the touch and click handlers read viewModel
        // only when the user acts.
        viewModel = model
    }
    
    /**
     * The number is dialled only after the user confirms. If showGartaRaDialog returns null, no
     * listener is set and the call never happens.
     */
    private fun callDialogBridge(
        phone: String,
    ) {
        val dialog = showGartaRaDialog(
            GartaRaDialogUI.Confirm(message = getString(R.string.do_you_want_to_call_s, phone))
        )
        dialog?.setListener(object : GartaRaDialogListener {
            override fun onPositive() {
                // Once the dialog is detached its activity is null, so the positive click is
                // ignored rather than dialling without a context.
                val activity = dialog.activity ?: return
                if (!activity.isFinishing) {
                    dialog.context?.dialPhone(phone)
                }
            }
        })
    }
    
    private fun onCallItem(phone: String) {
        requestAndRun(listOf("android.permission.CALL_PHONE"), { callDialogBridge(phone) }, { _, _ -> })
    }
    
    /**
     * The pickup row is built without an order id, so marking it returns here and no drop-off
     * dialog opens.
     */
    private fun onMarkAs(item: LocationItem) {
        val service = viewModel.sendLiveData.value ?: return
        val orderId = item.orderUUID ?: return
        showDialog(DropOffDialogFragment.newInstance(service, orderId))
    }
    
    /**
     * Rebuilds the whole list on each emission. For example, three order items produce four rows:
     * the pickup row with order 3, then drop-offs numbered 1, 2 and 3.
     */
    private fun sendStateChange(send: Service.Send) {
        lastState = send.state
        val items = mutableListOf(createSenderItem(send))
        // Each row is built from its index. Order items and stops are matched by position, so a
        // send with fewer stops than items gets empty addresses for the extra rows.
        send.orderItems.forEachIndexed { index, item -> items.add(createLocationItem(index, send)) }
        getSendAdapter().submitList(items)
        // States other than the four handled here leave the slide button and the loading colour as
        // they were.
        when (send.state) {
            State.ARRIVED -> {
                binding.slideButton.setButtonText(getString(R.string.slide_to_pickup))
                binding.slideButton.enable()
                binding.loadingIndicator.setProgressColor(R.color.colorPrimary)
            }
            // The slide button stays enabled at this state so the driver can slide to complete.
            State.PICKEDUP -> {
                stopPlayer()
                binding.submitButton.hide()
                binding.slideButton.setButtonText(getString(R.string.slide_to_complete))
                binding.slideButton.enable()
                binding.loadingIndicator.setProgressColor(R.color.colorError)
            }
            State.DROPPEDOFF -> {
                stopPlayer()
                // The fare screen receives the final send and replaces the whole stack, so back
                // navigation cannot return to this screen.
                clearStackAndPush(TripFareFragment.newInstance(send))
            }
            State.TERMINATED -> {
                stopPlayer()
                clearStackAndPush(TripFareFragment.newInstance(send))
            }
            else -> {
            }
        }
    }
    
    /**
     * The sender contact is taken from the first order item and falls back to empty text when
     * there are none. The order value is the item count.
     */
    private fun createSenderItem(send: Service.Send): LocationItem {
        return LocationItem(
            isPickUp = true,
            contactName = send.orderItems.firstOrNull()?.senderName.orEmpty(),
            phoneNumber = send.orderItems.firstOrNull()?.senderPhoneNumber
                .orEmpty(),
            address = send.origin.address,
            order = send.orderItems.size,
            status = null
        )
    }
    
    private fun isUndelivered(it: SendOrderItem) = it.deliveryStatus == DropOffState.UNDELIVERED
    
    /**
     * index must lie within orderItems, which forEachIndexed guarantees. The stop lookup uses
     * getOrNull because stops may be shorter. Status changes are enabled only once the send is at
     * or past PICKEDUP.
     */
    private fun createLocationItem(index: Int, send: Service.Send): LocationItem {
        return LocationItem(
            isPickUp = false,
            contactName = send.orderItems[index].recipientName.orEmpty(),
            phoneNumber = send.orderItems[index].recipientPhoneNumber.orEmpty(),
            address = send.stops.getOrNull(index)?.address.orEmpty(),
            order = index + 1,
            instructions = send.orderItems[index].description.orEmpty(),
            packageDetails = send.orderItems[index].deliveryInfo.orEmpty(),
            status = send.orderItems[index].deliveryStatus,
            orderUUID = send.orderItems[index].orderId,
            changeStatusEnabled = send.state >= State.PICKEDUP
        )
    }
    
    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }
    
    /**
     * Navigation to the ride screen happens only when a send has been loaded; otherwise the click
     * does nothing.
     */
    private fun onNavigateClicked(view: View) {
        val send = viewModel.sendLiveData.value
        if (send != null) {
            pushStack(RideFragment.newInstance(send))
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HomeScreenBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    /**
     * The views and listeners are prepared before setupViewModel, so observers that touch binding
     * views find them ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setupViewModel()
    }
    
    companion object {
        
        fun newInstance(): SendDetailsFragment = SendDetailsFragment()
        
    }
    
}
