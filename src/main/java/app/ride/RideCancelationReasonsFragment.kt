/*
 * Shows the fetched cancellation reasons in a bottom sheet list and cancels the ride when a reason
 * is tapped. newInstance puts the ride in the fragment arguments. setupViewModel reads it, hands
 * it to CancelReasonsViewModel, starts the fetch and wires the LiveData outputs to the views.
 * Tapping a normal reason sends the cancel, while tapping the other-reason row runs the action
 * from setOnDismissAction. A completed cancel finishes the hosting activity.
 */
package app.ride

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.dispatch.BaseViewModel
import app.navigation.LiveDataUtils
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.ViewUtils
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.ui.binding2.RecyclerButtonBindingBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartara.domain.entity.ride.Service
import java.io.IOException
import ui.base.BaseBottomSheetFragment

class RideCancelationReasonsFragment : BaseBottomSheetFragment() {

    private var binding: RecyclerButtonBindingBase? = null
    private var viewModel: CancelReasonsViewModel? = null
    /**
     * Defaults to a no-op, so the other-reason row does nothing unless setOnDismissAction was
     * called.
     */
    private var onDismissAction: ()->Unit = {}

    /**
     * Lazy, so it is first built in setupUI; its click handler dereferences viewModel, which
     * setupViewModel has assigned by then.
     */
    private val adapter: ServiceAdapter by lazy {
        ServiceAdapter { tripServiceReason ->
            if (viewModel!!.loading.value == true) return@ServiceAdapter

            if (!tripServiceReason.isOtherReason) {
                viewModel!!.cancelService(tripServiceReason.reasonText)
            } else {
                onDismissAction()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.rideCancelationReasons
    }

    override val screenNameForAnalytics: String get() {
        return "RideCancelationReasonsFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerButtonBindingBase.inflate(inflater, container, false)
        // binding is assigned first because the observers registered in setupViewModel touch its
        // progress bar and button.
        setupViewModel()
        setupUI()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
        // Waits for the first global layout pass before it looks up the dialog's sheet view. The
        // listener removes itself, so the state and a zero peek height are applied only once.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val dialog: BottomSheetDialog? =
                        getDialog() as BottomSheetDialog?
                    val behavior =
                        BottomSheetBehavior.from<FrameLayout?>(dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!)
                    behavior.state = 3
                    behavior.peekHeight = 0
                }
            })
    }

    private fun setupListeners() {
        // Both the button and the image close the sheet without cancelling.
        binding!!.button.setOnClickListener { dismiss() }
        binding!!.image.setOnClickListener { dismiss() }
    }


    fun setOnDismissAction(completion: () -> Unit) {
        onDismissAction = completion
    }

    private fun setupUI() {
        binding!!.recyclerView.adapter = adapter
    }

    private fun setupViewModel() {
        // The argument key is the name of Java's primitive int type. newInstance writes with the
        // same key, so the two must change together.
        val paramTypeName = Int::class.javaPrimitiveType!!.name
        val paramDescriptor = Int::class.javaPrimitiveType!!.simpleName
        val invalidArgsErrMsg = (
                javaClass.simpleName + " needs a " +
                        paramDescriptor + " to populate"
                )

        // Arguments that exist but lack the ride still fail, at the cast below, because null
        // cannot be cast to the non-null Service.Ride.
        if (arguments == null) throw IOException(invalidArgsErrMsg)

        val ride: Service.Ride = arguments?.getParcelable<Parcelable>(paramTypeName) as Service.Ride

        val factory: ViewModelProvider.Factory = viewModelFactory.get()
        // ViewModelProvider keeps one instance per fragment. On a recreated view the same view
        // model receives the ride again and fetches again.
        val vm: BaseViewModel = ViewModelProvider(this, factory).get<CancelReasonsViewModel>(CancelReasonsViewModel::class.java)
        val vml:CancelReasonsViewModel = vm as CancelReasonsViewModel
        vml.setRide(ride)

        // The fetch starts before the observers attach. LiveData gives its latest value to an
        // observer when the observer becomes active, so an early result is not lost.
        vml.fetchReasons()
        LiveDataUtils.observeNonNull(this, vml.reasons, { items -> adapter.submitList(items) })
        LiveDataUtils.observeNonNull(this, vml.closeEvents, { _ -> requireActivity().finish() })

        // The progress bar and the dismiss button swap visibility with the loading flag.
        LiveDataUtils.observeNonNull(this, vm.loading, { show ->
            ViewUtils.setVisible(binding!!.progress, show)
            ViewUtils.setVisible(binding!!.button, !show)
        })

        // Shows the failure message, or the default text when the message is null, together with
        // the retry action carried by the failure.
        LiveDataUtils.observeNonNull(this, vm.failure, { failure ->
            showSnackbar(
                failure.message ?: getString(ResourceIdsPrimary.defaultErrorMessage),
                getString(ResourceIdsPrimary.retry), retryAction = failure.retryAction
            )
        })

        // Observe session expiration
        LiveDataUtils.observeNonNull(this, vm.sessionExpired, StartActivityWithToast(this))

        // Observe suspended user
        LiveDataUtils.observeNonNull(this, vm.suspended, StartActivityFromFragment(this))

        // Observe Houston server problems
        LiveDataUtils.observeNonNull(
            this, vm.houstonProblem,
            app.navigation.NavigateToStartAction(
                this
            )
        )

        // Assigned last; adapter taps dereference this field with !!.
        viewModel = vml
    }

    companion object {

        fun newInstance(ride: Service.Ride): RideCancelationReasonsFragment {
            val fragment = RideCancelationReasonsFragment()
            // A newly constructed fragment has no arguments, so a Bundle is created before the
            // ride is stored.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // Must use the same key that setupViewModel reads.
            fragment.arguments?.putParcelable(Int::class.javaPrimitiveType!!.name, ride)

            return fragment
        }
    }
}
